package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;

import java.util.Timer;

/**
 * Counts an ack, reports progress and restarts the 15 s timeout. ProgressAckHandler does the same
 * but leaves the timer alone.
 */
public final class AckHandler implements io.socket.client.Ack {

    public final @NonNull ClaimClient session;

    public AckHandler(@NonNull final ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(final Object[] args) {
        if (args.length > 0) {
            IPLog.d(ClaimClient.LOG_TAG, new StringBuilder("Ack received: ").append(args[0]).toString());
        }
        // Incremented before onProgress so that call sees this ack.
        session.ackCount++;
        ((CaptureLifecycle) session.listener).onProgress(session.currentProgress());
        session.timer.cancel();
        session.timer = new Timer();
        session.timer.schedule(new TimeoutTask(session), 15000L);
    }
}
