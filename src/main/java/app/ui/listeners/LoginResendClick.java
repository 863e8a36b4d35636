/*
 * Resets the OTP step. It clears the typed code, hides the confirm panel, hides the keyboard, and
 * drops the running countdown subscriptions.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.LoginFragment;

import android.view.View;

import app.util.AppUtils;


public final class LoginResendClick implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginResendClick(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = fragment;
        loginFragment.binding.otpView.getEditableText().clear();
        // 8 is View.GONE. Hiding the panel re-arms the GONE check in
        // LoginPhoneCallbacks.onCodeAutoRetrievalTimeOut, so a later timeout shows the re-enter
        // error again.
        loginFragment.binding.clConfirm.setVisibility(8);
        AppUtils.hideKeyboard(loginFragment.binding.getRoot());
        // Clear the pending countdown subscriptions unless they are already disposed
        if (!loginFragment.disposables3.isDisposed()) {
            // clear() disposes the held subscriptions but keeps disposables3 usable for the next
            // countdown, which dispose() would not.
            loginFragment.disposables3.clear();
        }
    }
}
