package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;
import app.proof.state.ProofState.Failed;
import app.claim.state.ClaimState;

/**
 * Handles the reply to client_start and either starts the claim or moves the session to Failed.
 */
public final class ClientStartAckHandler implements io.socket.client.Ack {

    public final @NonNull ClaimClient session;

    public ClientStartAckHandler(@NonNull final ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(final @NonNull Object[] args) {
        // A missing or unexpected reply counts as a streaming failure.
        if (args.length > 0 && args[0] instanceof org.json.JSONObject) {
            final org.json.JSONObject ack = (org.json.JSONObject) args[0];
            IPLog.d(ClaimClient.LOG_TAG, "Client start acked: " + ack);

            JalleLorException obtained;

            // An empty "error" string means the start was accepted.
            if (ack.optString("error").isEmpty()) {
                try {
                    final ClaimState state = new ClaimState(ack);
                    // The token is stored before onClaimStarted, so the listener can already use
                    // it.
                    session.claimToken = state.token;
                    ((CaptureLifecycle) session.listener).onReady(state);
                } catch (org.json.JSONException e) {
                    obtained = new JalleLorException(session.sessionId, JalleLorException.Reason.STREAMING_ERROR, e);
                    ((CaptureLifecycle) session.listener).claimSession.stateMachine.setState(new Failed(obtained));
                }
            } else {
                // Missing error fields fall back to fixed texts, so the exception always has a
                // reason and a detail.
                final Object error = ack.opt("error");
                final String reason = error != null ? error.toString() : "no error given";
                final Object description = ack.opt("error_description");
                final String detail = description != null ? description.toString() : "no description given";
                obtained = new JalleLorException(session.sessionId, reason, detail);
                ((CaptureLifecycle) session.listener).claimSession.stateMachine.setState(new Failed(obtained));
            }

        } else {
            ((CaptureLifecycle) session.listener).claimSession.stateMachine.setState(new Failed(
                    new JalleLorException(session.sessionId, JalleLorException.Reason.STREAMING_ERROR,
                            "No data/ack received")));
        }
    }
}
