package app.ui.flow;

import android.util.Log;

import com.jaltezo.sdk.MainActivity;

import app.acas.auth.AuthCallback;
import app.facial.task.LivenessResultListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * `completion` is signalled on both the error and the success path.
 */
public final class CameraResultCallback implements LivenessResultListener {
    public final MainActivity activity;
    public final AuthCallback completion;

    public CameraResultCallback(MainActivity mainActivity, AuthCallback authCallback) {
        this.activity = mainActivity;
        this.completion = authCallback;
    }

    @Override // LivenessResultListener
    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "description");
        // Logs with an empty tag, then completes anyway.
        Log.e("", str);
        this.completion.onSuccess();
    }

    @Override // LivenessResultListener
    public void onResult(boolean z) {
        if (!z) {
            MainActivity.getLivenessArrayAdapter(this.activity);
            throw null;
        } else {
            this.activity.runOnUiThread(new Runnable() {

                @Override // java.lang.Runnable
                public final void run() {
                    MainActivity.getLivenessArrayAdapter(CameraResultCallback.this.activity);
                    throw null;
                }
            });
            // Runs on the calling thread right after posting, without waiting for the UI runnable.
            this.completion.onSuccess();
        }
    }
}
