package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;
import app.proof.state.ProofState.Failed;

/**
 * Turns any stream error into a Failed state. Unlike the other error handlers, no argument type is
 * ignored.
 */
public final class StreamErrorHandler implements io.socket.emitter.Emitter.Listener {

    public final @NonNull ClaimClient session;

    public StreamErrorHandler(@NonNull final ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(Object[] args) {
        // The timeout is cancelled first so it cannot report a second failure.
        session.timer.cancel();
        JalleLorException obtained;
        if (args[0] instanceof io.socket.engineio.client.EngineIOException) {
            final io.socket.engineio.client.EngineIOException two = (io.socket.engineio.client.EngineIOException) args[0];
            final String msg = "Error: " + two;
            IPLog.e(ClaimClient.LOG_TAG, msg);
            obtained = new JalleLorException(session.sessionId, JalleLorException.Reason.STREAMING_ERROR,
                    two.getLocalizedMessage());
            ((CaptureLifecycle) session.listener).claimSession.stateMachine.setState(new Failed(obtained));
        } else {
            // Other arguments are rendered as text, so a null argument becomes "null".
            final String errorDetails = new StringBuilder("").append(args[0]).toString();
            IPLog.d(ClaimClient.LOG_TAG, "Error: " + errorDetails);
            obtained = new JalleLorException(session.sessionId, JalleLorException.Reason.STREAMING_ERROR, errorDetails);
            ((CaptureLifecycle) session.listener).claimSession.stateMachine.setState(new Failed(obtained));
        }
    }
}
