package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimResult;
import app.capture.ClaimSession.CaptureLifecycle;
import app.proof.state.ProofState.Rejected;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Acknowledges the server result, then moves the session to Rejected.
 */
public final class ResultHandler implements io.socket.emitter.Emitter.Listener {

    public final ClaimClient session;

    public ResultHandler(@NonNull final ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(Object[] args) {
        final org.json.JSONObject result = (org.json.JSONObject) args[0];

        session.timer.cancel();

        IPLog.d(ClaimClient.LOG_TAG, "Got result: " + result);
        final ClaimResult claimResult = new ClaimResult(result);

        org.json.JSONObject ack = null;
        try {
            // A separate object is built from the text, so adding "received" leaves result
            // unchanged.
            ack = new org.json.JSONObject(result.toString());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        try {
            // Epoch milliseconds. The UTC zone does not change this value.
            ack.put("received", Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());
        } catch (org.json.JSONException e) {
        }
        IPLog.d(ClaimClient.LOG_TAG, "Sending client_result_ack...");
        // The last argument is the acknowledgement callback of the event
        ((io.socket.client.Ack) args[args.length - 1]).call(ack);

        ((CaptureLifecycle) session.listener).claimSession.stateMachine.setState(new Rejected(claimResult));
    }
}
