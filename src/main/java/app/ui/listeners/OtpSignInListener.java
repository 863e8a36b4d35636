/*
 * Finishes an OTP sign-in attempt for the login fragment. On success with a result, the signed-in
 * user and the phone number go to verifyOtp. Otherwise the failure is logged, a wrong-code dialog
 * appears only for invalid credential errors, and the progress dialog is hidden.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import android.util.Log;

public final class OtpSignInListener implements OnCompleteListener {
    public final LoginFragment fragment;
    public final String phoneNumber;

    @Override
    public final void onComplete(Task task) {
        LoginFragment fragment = this.fragment;
        String phoneNumber = this.phoneNumber;

        // A successful task with a null result falls through to the failure branch.
        if (task.isSuccessful() && task.getResult() != null) {
            fragment.verifyOtp(((AuthResult) task.getResult()).getUser(), phoneNumber, 1, null, 0L);
        } else {
            Log.w("FragmentLogin", "signInWithCredential:failure", task.getException());
            // Any other exception only hides the progress dialog and shows no message.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                fragment.showErrorDialog(fragment.requireContext().getResources().getString(R.string.wrong_otp), 0);
            }
            fragment.hideProgressDialog();
        }
    }

    public OtpSignInListener(LoginFragment fragment, String phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }
}
