package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import android.util.Log;

/**
 * Handles the Firebase token result for the login request.
 */
public final class FirebaseTokenListener implements d.i.a.b.r.c {

    public final LoginFragment fragment;
    public final String loginValue;

    public FirebaseTokenListener(LoginFragment fragment, String loginValue) {
        this.fragment = fragment;
        this.loginValue = loginValue;
    }

    @Override
    public final void b(d.i.a.b.r.h_2 tokenTask) {
        LoginFragment frag = this.fragment;
        String userInfo = this.loginValue;
        try {
            // With an OTP already requested, the token goes to OTP verification with the stored
            // otpId. Otherwise a credential is built from the selected phone and the login value.
            if (frag.otpRequested) {
                frag.verifyOtp(null, (String) tokenTask.i(), 0, userInfo, frag.otpId);
            } else {
                frag.signInWithCredential(d.i.b.o.y.L0(frag.selectedPhone, userInfo), (String) tokenTask.i());
            }
        } catch (Exception exception) {
            String message = exception.getMessage();
            // A null message skips this check and is passed on unchanged.
            if (message != null && message.contains("SERVICE_NOT_AVAILABLE")) {
                message = frag.z().getString(R.string.play_service_not_available);
            }
            frag.showErrorDialog(message, 0);
            Log.w("FragmentLogin", "onViewCreated: Get Firebase Token Exception: ", exception);
        }
    }
}
