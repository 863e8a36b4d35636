/*
 * Completion handler that signs the login fragment in with the stored phone credential and the
 * task's token string. If getResult throws, an error dialog appears only when the message contains
 * SERVICE_NOT_AVAILABLE; every exception is logged.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.PhoneAuthCredential;

import af.hesab.app.R;

import android.util.Log;

/**
 * Handles result of trying to retrieve FCM token for login. If the service not available error happens, it shows appropriate message.
 */
public final class LoginTokenListener implements OnCompleteListener {

    public final LoginPhoneCallbacks loginPresenter;
    public final PhoneAuthCredential account;

    public LoginTokenListener(LoginPhoneCallbacks loginPresenter, PhoneAuthCredential account) {
        this.loginPresenter = loginPresenter;
        this.account = account;
    }

    @Override
    public final void onComplete(Task task) {
        LoginPhoneCallbacks p = this.loginPresenter;
        PhoneAuthCredential credential = this.account;
        try {
            // The cast expects the task result to be the token String. getResult throws when the
            // task did not succeed, which routes to the catch block.
            p.fragment.signInWithCredential(credential, (String) task.getResult());
        } catch (Exception exception) {
            if (exception.getMessage() != null && exception.getMessage().contains("SERVICE_NOT_AVAILABLE")) {
                p.fragment.showErrorDialog(p.fragment.getResources().getString(R.string.play_service_not_available), 0);
            }
            Log.w("FragmentLogin", "onViewCreated: Get Firebase Token Exception: ", exception);
        }
    }
}
