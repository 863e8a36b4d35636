package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;
import app.proof.state.ProofState.Failed;

/**
 * Logs at debug level and sets Failed only for an io.socket.engineio.client.EngineIOException argument. Any other argument only
 * cancels the timeout.
 */
public final class StreamErrorLogger implements io.socket.emitter.Emitter.Listener {

    public final @NonNull ClaimClient session;

    public StreamErrorLogger(final @NonNull ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(Object[] args) {
        session.timer.cancel();
        if (args[0] instanceof io.socket.engineio.client.EngineIOException) {
            final io.socket.engineio.client.EngineIOException two = (io.socket.engineio.client.EngineIOException) args[0];
            final String msg = "Error: " + two;
            IPLog.d(ClaimClient.LOG_TAG, msg);
            ((CaptureLifecycle) session.listener).claimSession.stateMachine.setState(new Failed(
                    new JalleLorException(session.sessionId, JalleLorException.Reason.STREAMING_ERROR,
                            two.getLocalizedMessage())));
        }
    }
}
