package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shows the error and hides the progress dialog when the task fails.
 */
public final class TokenFailureListener implements OnFailureListener {

    public final LoginPhoneCallbacks loginPresenter;

    public TokenFailureListener(LoginPhoneCallbacks loginPresenter) {
        this.loginPresenter = loginPresenter;
    }

    @Override
    public final void onFailure(Exception e) {
        LoginPhoneCallbacks p = this.loginPresenter;
        // The localized message may be null. The progress dialog is hidden only after the error is
        // shown.
        p.fragment.showErrorDialog(e.getLocalizedMessage(), 0);
        p.fragment.hideProgressDialog();
    }
}
