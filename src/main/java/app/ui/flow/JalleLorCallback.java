package app.ui.flow;

import com.jaltezo.sdk.MainActivity;
import com.jallelor.sdk.JalleLor;

import java.util.Objects;

import n.s.c.j_2;

/**
 * Both paths hide the loading indicator first. A missing setup result falls back to the retry
 * dialog.
 */
public final class JalleLorCallback implements d.a.f.c.b.e {
    public final MainActivity activity;

    public JalleLorCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // d.a.f.c.b.e
    public void onError(int i, String str) {
        MainActivity mainActivity = this.activity;
        mainActivity.setLoading(false, "");
        MainActivity mainActivity2 = this.activity;
        mainActivity2.runOnUiThread(new InternalErrorDialog(mainActivity2));
    }

    @Override // d.a.f.c.b.e
    public void a(d.a.f.c.a.b facialSetupResult) {
        MainActivity mainActivity = this.activity;
        mainActivity.setLoading(false, "");
        if (facialSetupResult != null) {
            // Must be set before copying into `uiOptions.j`, which reads this field.
            facialSetupResult.d_5 = true;
            MainActivity mainActivity2 = this.activity;
            j_2.f(mainActivity2, "context");
            j_2.f(facialSetupResult, "setup");
            j_2.f(mainActivity2, "listener");
            JalleLor.c options = new JalleLor.c();
            JalleLor.c.c_2 uiOptions = options.a_4;
            Objects.requireNonNull(uiOptions);
            uiOptions.a_4 = JalleLor.a.CLASSIC;
            uiOptions.g = "";
            uiOptions.j = facialSetupResult.d_5;
            // The listener is registered before the launch call.
            JalleLor.b(new d.a.f.a(mainActivity2, facialSetupResult));
            JalleLor.a(mainActivity2, facialSetupResult.c, facialSetupResult.a_4, options);
            return;
        }
        MainActivity mainActivity3 = this.activity;
        // A null setup result counts as an internal error, so the user gets the retry dialog.
        mainActivity3.runOnUiThread(new InternalErrorDialog(mainActivity3));
    }
}
