package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import l.b.a.c.b;
import l.b.a.e.a;

/**
 * Holds the timer handle, calls e() on it, then enables the resend button again with its resend
 * label.
 */
public final class ResendTimeoutTask implements a {
    public final LoginFragment fragment;
    public final b disposable;

    public ResendTimeoutTask(LoginFragment loginFragment, b bVar) {
        this.fragment = loginFragment;
        this.disposable = bVar;
    }

    @Override
    public final void run() {
        LoginFragment loginFragment = fragment;
        b timerDisposable = disposable;
        timerDisposable.e();
        loginFragment.binding.resendButton.setEnabled(true);
        loginFragment.binding.resendButton.setText(loginFragment.u0().getResources().getString(R.string.resend));
    }
}
