package app.ui.listeners;

import af.hesab.app.R;

import android.util.Log;

/**
 * Handles result of trying to retrieve FCM token for login. If the service not available error happens, it shows appropriate message.
 */
public final class LoginTokenListener implements d.i.a.b.r.c {

    public final LoginPhoneCallbacks loginPresenter;
    public final d.i.b.o.y account;

    public LoginTokenListener(LoginPhoneCallbacks loginPresenter, d.i.b.o.y account) {
        this.loginPresenter = loginPresenter;
        this.account = account;
    }

    @Override
    public final void b(d.i.a.b.r.h_2 task) {
        LoginPhoneCallbacks p = this.loginPresenter;
        d.i.b.o.y credential = this.account;
        try {
            // The cast requires the task result to be a String or null.
            p.fragment.signInWithCredential(credential, (String) task.i());
        } catch (Exception exception) {
            // Only the service-unavailable case shows a dialog. Any other failure is only logged,
            // and the progress dialog is left as it is.
            if (exception.getMessage() != null && exception.getMessage().contains("SERVICE_NOT_AVAILABLE")) {
                p.fragment.showErrorDialog(p.fragment.z().getString(R.string.play_service_not_available), 0);
            }
            Log.w("FragmentLogin", "onViewCreated: Get Firebase Token Exception: ", exception);
        }
    }
}
