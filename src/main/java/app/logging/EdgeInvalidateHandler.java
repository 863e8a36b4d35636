package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;
import app.proof.state.ProofState.Failed;

/**
 * A server invalidation ends the session as Failed with SERVER_ERROR rather than STREAMING_ERROR.
 */
public final class EdgeInvalidateHandler implements io.socket.emitter.Emitter.Listener {

    public final @NonNull ClaimClient session;

    public EdgeInvalidateHandler(@NonNull final ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(final @NonNull Object[] args) {
        // args[0] must be an org.json.JSONObject, because its "reason" is read below.
        session.timer.cancel();
        final String message = new StringBuilder("Edge Invalidate: ").append(args[0]).toString();
        IPLog.d(ClaimClient.LOG_TAG, message);
        ((CaptureLifecycle) session.listener).claimSession.stateMachine.setState(new Failed(
                new JalleLorException(session.sessionId, JalleLorException.Reason.SERVER_ERROR,
                        ((org.json.JSONObject) args[0]).optString("reason"))));
    }
}
