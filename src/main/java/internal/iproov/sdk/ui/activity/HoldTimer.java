package internal.iproov.sdk.ui.activity;

import android.os.CountDownTimer;

import com.jallelor.sdk.ui.activity.JalleLorActivity;

/** Once the face has been held in place for the whole time, the flashing starts. */
public final class HoldTimer extends CountDownTimer {
    public final JalleLorActivity activity;

    public HoldTimer(JalleLorActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.countDownTimer = null;
        activity.session.startFlashing();
    }
}
