/*
 * Takes the facial setup result and starts the liveness SDK session. On success it builds options
 * with the CLASSIC UI, an empty g and screenshots allowed, registers a FacialSessionCallback, and
 * launches the SDK with the setup's endpoint and token. Both an error and a null setup clear
 * loading and post an InternalErrorDialog that offers a retry.
 */
package app.ui.flow;

import com.jaltezo.sdk.MainActivity;
import com.jallelor.sdk.JalleLor;

import java.util.Objects;

import app.facial.FacialSessionCallback;
import app.facial.result.FacialSetupResult;
import app.facial.task.SetupListener;

import kotlin.jvm.internal.Intrinsics;

public final class JalleLorCallback implements SetupListener {
    public final MainActivity activity;

    public JalleLorCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // SetupListener
    public void onError(int i, String str) {
        MainActivity mainActivity = this.activity;
        mainActivity.setLoading(false, "");
        MainActivity mainActivity2 = this.activity;
        mainActivity2.runOnUiThread(new InternalErrorDialog(mainActivity2));
    }

    @Override // SetupListener
    public void onSetup(FacialSetupResult facialSetupResult) {
        MainActivity mainActivity = this.activity;
        mainActivity.setLoading(false, "");
        if (facialSetupResult != null) {
            // allowScreenshots is forced to true before it is copied into the UI options below, so
            // the value that came with the setup is overridden.
            facialSetupResult.allowScreenshots = true;
            MainActivity mainActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(mainActivity2, "context");
            Intrinsics.checkNotNullParameter(facialSetupResult, "setup");
            Intrinsics.checkNotNullParameter(mainActivity2, "listener");
            JalleLor.c options = new JalleLor.c();
            JalleLor.c.c_2 uiOptions = options.a_4;
            Objects.requireNonNull(uiOptions);
            uiOptions.a_4 = JalleLor.a.CLASSIC;
            uiOptions.g = "";
            uiOptions.j = facialSetupResult.allowScreenshots;
            // The session callback is registered before the session is launched, so the started
            // session already has a listener for its results.
            JalleLor.b(new FacialSessionCallback(mainActivity2, facialSetupResult));
            JalleLor.a(mainActivity2, facialSetupResult.apiEndpoint, facialSetupResult.token, options);
            return;
        }
        MainActivity mainActivity3 = this.activity;
        mainActivity3.runOnUiThread(new InternalErrorDialog(mainActivity3));
    }
}
