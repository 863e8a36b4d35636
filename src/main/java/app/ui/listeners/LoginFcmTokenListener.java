package app.ui.listeners;

import af.hesab.app.view.fragment.LoginFragment;

import app.ui.dialogs.callback.InputCallback;

import com.google.firebase.messaging.FirebaseMessaging;

public final class LoginFcmTokenListener implements InputCallback {
    public final LoginFragment fragment;

    public LoginFcmTokenListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onInput(String str) {
        LoginFragment loginFragment = fragment;
        // The entered string is kept in FcmTokenCallback, which is attached to the
        // FirebaseMessaging task on executor d.i.a.b.r.j_2.a.
        d.i.a.b.r.h_2 task = FirebaseMessaging.a().c.f().e(d.i.b.a0.j_2.a);
        FcmTokenCallback listener = new FcmTokenCallback(loginFragment, str);
        d.i.a.b.r.e0 taskImpl = (d.i.a.b.r.e0) task;
        taskImpl.b(d.i.a.b.r.j_2.a, listener);
    }
}
