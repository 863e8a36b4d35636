package app.ui.flow;

import com.jaltezo.sdk.MainActivity;

import java.util.Objects;

import n.m_2;

/**
 * Defers the work to the UI thread, so invoke returns immediately from any thread.
 */
public final class ProcessingLauncher extends n.s.c.k_2 implements n.s.b.a {
    public final MainActivity activity;

    public ProcessingLauncher(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override // n.s.b.a
    public Object invoke() {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        this.activity.runOnUiThread(new ProcessingUiRunnable(this));
        return m_2.a;
    }
}
