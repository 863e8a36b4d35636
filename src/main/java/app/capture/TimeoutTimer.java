package app.capture;

import android.os.CountDownTimer;

import app.proof.state.ProofState.SlowWarning;

/**
 * Timer that publishes a slow warning to the session's listener when it finishes.
 */
public class TimeoutTimer extends CountDownTimer {
    /** The claim session. */
    public final ClaimSession session;

    /**
     * Instantiates a new timeout timer.
     *
     * @param session           The claim session.
     * @param millisInFuture    Millis in future.
     * @param countDownInterval Count down interval.
     */
    public TimeoutTimer(ClaimSession session, long millisInFuture, long countDownInterval) {
        // The warning fires once, millisInFuture after start(). Calling cancel() first suppresses
        // it.
        super(millisInFuture, countDownInterval);
        this.session = session;
    }

    /**
     * Tick.
     * Do nothing.
     *
     * @param millisUntilFinished Millis until finished (unused)
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    /**
     * On finish.
     * Publish a slow warning.
     */
    @Override
    public void onFinish() {
        this.session.stateMachine.setState(new SlowWarning(true));
    }
}
