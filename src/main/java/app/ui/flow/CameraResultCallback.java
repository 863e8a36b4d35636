package app.ui.flow;

import android.util.Log;

import com.jaltezo.sdk.MainActivity;

import n.s.c.j_2;

/**
 * `completion` is signalled on both the error and the success path.
 */
public final class CameraResultCallback implements d.a.f.c.b.a {
    public final MainActivity activity;
    public final d.a.b.c.e completion;

    public CameraResultCallback(MainActivity mainActivity, d.a.b.c.e authCallback) {
        this.activity = mainActivity;
        this.completion = authCallback;
    }

    @Override // d.a.f.c.b.a
    public void onError(int i, String str) {
        j_2.e(str, "description");
        // Logs with an empty tag, then completes anyway.
        Log.e("", str);
        this.completion.a();
    }

    @Override // d.a.f.c.b.a
    public void a(boolean z) {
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
            this.completion.a();
        }
    }
}
