package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimResult;
import app.capture.ClaimSession.CaptureLifecycle;
import app.proof.state.Rejected;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Acknowledges the server result, then moves the session to Rejected.
 */
public final class ResultHandler implements l.c.c.a.a_2 {

    public final ClaimClient session;

    public ResultHandler(@NonNull final ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(Object[] args) {
        final s.b.c result = (s.b.c) args[0];

        session.timer.cancel();

        IPLog.d(ClaimClient.LOG_TAG, "Got result: " + result);
        final ClaimResult claimResult = new ClaimResult(result);

        s.b.c ack = null;
        try {
            // A separate object is built from the text, so adding "received" leaves result
            // unchanged.
            ack = new s.b.c(result.toString());
        } catch (s.b.b e) {
            e.printStackTrace();
        }
        try {
            // Epoch milliseconds. The UTC zone does not change this value.
            ack.u("received", Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());
        } catch (s.b.b e) {
        }
        IPLog.d(ClaimClient.LOG_TAG, "Sending client_result_ack...");
        // The last argument is the acknowledgement callback of the event
        ((l.c.b.a) args[args.length - 1]).call(ack);

        ((CaptureLifecycle) session.listener).claimSession.stateHolder.setState(new Rejected(claimResult));
    }
}
