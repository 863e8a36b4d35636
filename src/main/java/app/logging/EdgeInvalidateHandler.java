package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;
import app.proof.state.Failed;

/**
 * A server invalidation ends the session as Failed with SERVER_ERROR rather than STREAMING_ERROR.
 */
public final class EdgeInvalidateHandler implements l.c.c.a.a_2 {

    public final @NonNull ClaimClient session;

    public EdgeInvalidateHandler(@NonNull final ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(final @NonNull Object[] args) {
        // args[0] must be an s.b.c, because its "reason" is read below.
        session.timer.cancel();
        final String message = new StringBuilder("Edge Invalidate: ").append(args[0]).toString();
        IPLog.d(ClaimClient.LOG_TAG, message);
        ((CaptureLifecycle) session.listener).claimSession.stateHolder.setState(new Failed(
                new JalleLorException(session.sessionId, JalleLorException.Reason.SERVER_ERROR,
                        ((s.b.c) args[0]).s("reason"))));
    }
}
