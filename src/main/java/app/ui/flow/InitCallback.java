/*
 * Completes initialisation. On failure it clears loading and shows a fixed "Could not initialize"
 * alert. On success it marks credentials ready, clears loading and the retry flag, resets the
 * session and starts the journey. Both paths post their work with runOnUiThread because they touch
 * dialogs and activity state.
 */
package app.ui.flow;

import androidx.appcompat.app.AlertDialog;

import com.jaltezo.sdk.MainActivity;

import java.util.List;

import app.acas.auth.AuthCallback;
import app.core.model.ErrorResult;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class InitCallback implements AuthCallback {
    public final MainActivity activity;

    public InitCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // AuthCallback
    public void onFailure(List<? extends ErrorResult> list) {
        Intrinsics.checkNotNullParameter(list, "error");
        // The error list is only null-checked; none of its entries reach the dialog.
        this.activity.runOnUiThread(new Runnable() {

            @Override // java.lang.Runnable
            public final void run() {
                MainActivity mainActivity = InitCallback.this.activity;
                mainActivity.setLoading(false, "");
                AlertDialog.Builder builder = new AlertDialog.Builder(InitCallback.this.activity);
                        builder.setTitle("Error");
                builder.setMessage("Could not initialize");
                InitErrorDismissListener dismissListener = InitErrorDismissListener.INSTANCE;
                String str = "OK";
                builder.setPositiveButton(str, dismissListener);
                builder.show();
            }
        });
    }

    @Override // AuthCallback
    public void onSuccess() {
        this.activity.runOnUiThread(new Runnable() {

            @Override // java.lang.Runnable
            public final void run() {
                // The flags are set and the session is reset before startJourney, so the journey
                // starts from freshly reset state.
                MainActivity mainActivity = InitCallback.this.activity;
                mainActivity.credentialsReady = true;
                mainActivity.setLoading(false, "");
                MainActivity mainActivity2 = InitCallback.this.activity;
                mainActivity2.retryFromStart = false;
                mainActivity2.resetSession();
                Objects.requireNonNull(InitCallback.this.activity);
                InitCallback.this.activity.startJourney();
            }
        });
    }
}
