package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;
import app.proof.state.Failed;

/**
 * Logs at debug level and sets Failed only for an l.c.d.a.a argument. Any other argument only
 * cancels the timeout.
 */
public final class StreamErrorLogger implements l.c.c.a.a_2 {

    public final @NonNull ClaimClient session;

    public StreamErrorLogger(final @NonNull ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(Object[] args) {
        session.timer.cancel();
        if (args[0] instanceof l.c.d.a.a) {
            final l.c.d.a.a two = (l.c.d.a.a) args[0];
            final String msg = "Error: " + two;
            IPLog.d(ClaimClient.LOG_TAG, msg);
            ((CaptureLifecycle) session.listener).claimSession.stateHolder.setState(new Failed(
                    new JalleLorException(session.sessionId, JalleLorException.Reason.STREAMING_ERROR,
                            two.getLocalizedMessage())));
        }
    }
}
