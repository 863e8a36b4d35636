package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;

/**
 * Counts acks and reports progress. Unlike AckHandler, it leaves the timeout timer running as it
 * is.
 */
public final class ProgressAckHandler implements io.socket.client.Ack {

    public final @NonNull ClaimClient session;

    public ProgressAckHandler(@NonNull final ClaimClient session) {
        this.session = session;  //NOSONAR
    }

    @Override
    public void call(final Object[] args) {
        if (args.length > 0) {
            IPLog.d(ClaimClient.LOG_TAG, new StringBuilder("Ack received: ").append(args[0]).toString());
        }
        session.ackCount++;
        ((CaptureLifecycle) session.listener).onProgress(session.currentProgress());
    }
}
