package app.ui.flow;

import androidx.appcompat.app.AlertController;

import com.jaltezo.sdk.MainActivity;

import java.util.List;
import java.util.Objects;

import n.s.c.j_2;

/**
 * Both outcomes hop to the UI thread, because they touch views and dialogs.
 */
public final class InitCallback implements d.a.b.c.e {
    public final MainActivity activity;

    public InitCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // d.a.b.c.e
    public void b(List<? extends d.a.b.d.e> list) {
        j_2.e(list, "error");
        // The error list is not shown to the user. The dialog always carries the same generic
        // text.
        this.activity.runOnUiThread(new Runnable() {

            @Override // java.lang.Runnable
            public final void run() {
                MainActivity mainActivity = InitCallback.this.activity;
                mainActivity.setLoading(false, "");
                i.b.c.h_2.a builder = new i.b.c.h_2.a(InitCallback.this.activity);
                AlertController.b params = builder.a_4;
                params.d = "Error";
                params.f = "Could not initialize";
                InitErrorDismissListener dismissListener = InitErrorDismissListener.INSTANCE;
                String str = "OK";
                params.g = str;
                params.h = dismissListener;
                builder.h();
            }
        });
    }

    @Override // d.a.b.c.e
    public void a() {
        this.activity.runOnUiThread(new Runnable() {

            @Override // java.lang.Runnable
            public final void run() {
                MainActivity mainActivity = InitCallback.this.activity;
                // Credentials are marked ready and the session is reset before the journey starts,
                // so the journey never sees stale state.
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
