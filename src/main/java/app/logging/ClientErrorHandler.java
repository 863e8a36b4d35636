package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;
import app.proof.state.Failed;

/**
 * Cancels the timeout on any error, but sets Failed only for an l.c.d.a.a argument. Other
 * arguments leave the state unchanged.
 */
public final class ClientErrorHandler implements l.c.c.a.a_2 {

    public final @NonNull ClaimClient session;

    public ClientErrorHandler(@NonNull final ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(final Object[] args) {
        session.timer.cancel();
        if (args[0] instanceof l.c.d.a.a) {
            l.c.d.a.a two = (l.c.d.a.a) args[0];
            final String msg = "Error: " + two;
            IPLog.d(ClaimClient.LOG_TAG, msg);
            ((CaptureLifecycle) session.listener).claimSession.stateHolder.setState(new Failed(
                    new JalleLorException(session.sessionId, JalleLorException.Reason.STREAMING_ERROR,
                            two.getLocalizedMessage())));
        }
    }
}
