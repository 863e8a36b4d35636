package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import java.util.Locale;

/**
 * Updates the resend countdown text each time a tick value arrives.
 */
public final class ResendTimerListener implements l.b.a.e.c {
    public final LoginFragment fragment;
    public final int durationSeconds;

    @Override
    public final void j(Object obj) {
        LoginFragment fragment = this.fragment;
        int durationSeconds = this.durationSeconds;
        Long elapsed = (Long) obj;

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale. _resend_in needs a
        // placeholder that accepts a long.
        fragment.binding.resendText.setText(String.format(Locale.ENGLISH,
                fragment.u0().getResources()
                        .getString(R.string._resend_in), (long) durationSeconds - elapsed.longValue()));
    }

    public ResendTimerListener(LoginFragment fragment, int durationSeconds) {
        this.fragment = fragment;
        this.durationSeconds = durationSeconds;
    }
}
