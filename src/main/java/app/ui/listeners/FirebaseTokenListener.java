/*
 * Completion handler for a token task in the login flow. If the fragment's otpRequested flag is
 * set, it verifies the OTP using the token, the stored otpId and the login value. Otherwise it
 * signs in with a phone credential built from the selected phone and the login value. getResult
 * throws when the task did not succeed, so a failed task ends up in the catch block, which shows
 * an error dialog and logs the exception.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.PhoneAuthProvider;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import android.util.Log;

/**
 * Handles the Firebase token result for the login request.
 */
public final class FirebaseTokenListener implements OnCompleteListener {

    public final LoginFragment fragment;
    public final String loginValue;

    public FirebaseTokenListener(LoginFragment fragment, String loginValue) {
        this.fragment = fragment;
        this.loginValue = loginValue;
    }

    @Override
    public final void onComplete(Task tokenTask) {
        LoginFragment frag = this.fragment;
        String userInfo = this.loginValue;
        try {
            if (frag.otpRequested) {
                frag.verifyOtp(null, (String) tokenTask.getResult(), 0, userInfo, frag.otpId);
            } else {
                frag.signInWithCredential(PhoneAuthProvider.getCredential(frag.selectedPhone, userInfo), (String) tokenTask.getResult());
            }
        } catch (Exception exception) {
            String message = exception.getMessage();
            // A message containing SERVICE_NOT_AVAILABLE is replaced with the localized Play
            // services text; any other message, null included, is passed to the dialog as it is.
            if (message != null && message.contains("SERVICE_NOT_AVAILABLE")) {
                message = frag.getResources().getString(R.string.play_service_not_available);
            }
            frag.showErrorDialog(message, 0);
            Log.w("FragmentLogin", "onViewCreated: Get Firebase Token Exception: ", exception);
        }
    }
}
