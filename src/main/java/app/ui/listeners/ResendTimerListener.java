/*
 * Sets the resend button text on each timer tick to the seconds left, which is the configured
 * duration minus the elapsed count.
 */
package app.ui.listeners;

import io.reactivex.rxjava3.functions.Consumer;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import java.util.Locale;

public final class ResendTimerListener implements Consumer<Long> {
    public final LoginFragment fragment;
    public final int durationSeconds;

    @Override
    public final void accept(Long obj) {
        LoginFragment fragment = this.fragment;
        int durationSeconds = this.durationSeconds;
        Long elapsed = (Long) obj;

        // For example, a duration of 60 at tick 15 gives 45, which is formatted into the
        // _resend_in string with English digits whatever the device locale.
        fragment.binding.btnConfirmResend.setText(String.format(Locale.ENGLISH,
                fragment.requireContext().getResources()
                        .getString(R.string._resend_in), (long) durationSeconds - elapsed.longValue()));
    }

    public ResendTimerListener(LoginFragment fragment, int durationSeconds) {
        this.fragment = fragment;
        this.durationSeconds = durationSeconds;
    }
}
