package app.ui.listeners;

import af.hesab.app.view.fragment.LoginFragment;

import android.view.View;

import app.util.AppUtils;

import l.b.a.c.a;

public final class LoginResendClick implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginResendClick(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = fragment;
        loginFragment.binding.otpInput.getEditableText().clear();
        // 8 is View.GONE, the state LoginPhoneCallbacks checks when auto-retrieval times out.
        loginFragment.binding.otpLayout.setVisibility(8);
        AppUtils.hideKeyboard(loginFragment.binding.d_5);
        // Clear the pending subscriptions unless they are already disposed
        if (!loginFragment.disposables.b_3) {
            a composite = loginFragment.disposables;
            if (!composite.b_3) {
                l.b.a.f.j.d_2<l.b.a.c.b> resources;
                synchronized (composite) {
                    // b_3 is checked again under the lock because it can change after the outer
                    // check. The set is detached here, and d(...) runs on it outside the lock.
                    if (composite.b_3) {
                        return;
                    }
                    resources = composite.a_4;
                    composite.a_4 = null;
                }
                composite.d(resources);
            }
        }
    }
}
