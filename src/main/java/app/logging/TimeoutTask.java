package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;
import app.proof.state.ProofState.Failed;

import java.util.TimerTask;

/**
 * Runs on the Timer's background thread when no ack or status rearmed the timer within 15 s.
 */
public class TimeoutTask extends TimerTask {

    public final @NonNull ClaimClient session;

    @Override
    public void run() {
        // The session is aborted before it is marked Failed.
        session.abort();
        IPLog.d(ClaimClient.LOG_TAG, "Timed out waiting for result/status from server");
        ((CaptureLifecycle) session.listener).claimSession.stateMachine.setState(new Failed(
                new JalleLorException(session.sessionId, JalleLorException.Reason.STREAMING_ERROR, "Socket.IO timed " +
                        "out waiting for result/status from server.")));
    }

    public TimeoutTask(@NonNull final ClaimClient session) {
        this.session = session;
    }
}
