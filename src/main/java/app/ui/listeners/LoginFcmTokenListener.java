package app.ui.listeners;

import af.hesab.app.view.fragment.LoginFragment;

import app.ui.dialogs.callback.InputCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.messaging.FirebaseMessaging;

public final class LoginFcmTokenListener implements InputCallback {
    public final LoginFragment fragment;

    public LoginFcmTokenListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onInput(String str) {
        LoginFragment loginFragment = fragment;
        // The entered string is kept in FirebaseTokenListener, which is attached to the
        // FirebaseMessaging token task on the main thread.
        FirebaseTokenListener listener = new FirebaseTokenListener(loginFragment, str);
        Task<String> task = FirebaseMessaging.getInstance().getToken();
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
