/*
 * Action that ends the resend countdown. It disposes the held timer subscription, then re-enables
 * the resend button and restores its resend label.
 */
package app.ui.listeners;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;


public final class ResendTimeoutTask implements Action {
    public final LoginFragment fragment;
    public final Disposable disposable;

    public ResendTimeoutTask(LoginFragment loginFragment, Disposable bVar) {
        this.fragment = loginFragment;
        this.disposable = bVar;
    }

    @Override
    public final void run() {
        LoginFragment loginFragment = fragment;
        Disposable timerDisposable = disposable;
        // The timer is stopped first so it cannot change the button afterwards. RxJava's dispose
        // is idempotent, so an already-disposed timer is harmless.
        timerDisposable.dispose();
        loginFragment.binding.btnConfirmResend.setEnabled(true);
        loginFragment.binding.btnConfirmResend.setText(loginFragment.requireContext().getResources().getString(R.string.resend));
    }
}
