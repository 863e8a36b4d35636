/*
 * Firebase phone-auth callbacks for the login screen. A sent code stores its verification id and
 * starts the OTP countdown. An automatic verification fetches the FCM token and hands the
 * credential to LoginTokenListener on the main thread. A timeout or failure hides progress and
 * shows an error dialog. LoginSendOtpClick passes the fragment's verificationCallback to
 * verifyPhoneNumber.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import android.util.Log;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;


import java.util.concurrent.Executor;

public class LoginPhoneCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final LoginFragment fragment;

    public LoginPhoneCallbacks(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onCodeSent(String str, PhoneAuthProvider.ForceResendingToken token) {
        this.fragment.hideProgressDialog();
        Log.d("FragmentLogin", "onCodeSent:" + str);
        LoginFragment loginFragment = this.fragment;
        // The first argument of Firebase's onCodeSent is the verification id, and it is what gets
        // stored in selectedPhone.
        loginFragment.selectedPhone = str;
        LoginFragment.startOtpCountdown(loginFragment);
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        // Firebase may deliver a credential without an SMS code, for instant verification, in
        // which case this logs null.
        Log.d("FragmentLogin", "onVerificationCompleted:" + credential.getSmsCode());
        Task<String> task = FirebaseMessaging.getInstance().getToken();
        LoginTokenListener listener = new LoginTokenListener(this, credential);
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnCompleteListener(executor, listener);
        // On a token failure both listeners run, because Task's complete listener fires on failure
        // as well as success.
        task.addOnFailureListener(executor, new TokenFailureListener(this));
    }

    @Override
    public void onCodeAutoRetrievalTimeOut(String str) {
        // Whatever the base class does on timeout runs before the null-activity guard below.
        super.onCodeAutoRetrievalTimeOut(str);
        Log.i("FragmentLogin", "onCodeAutoRetrievalTimeOut: " + str);
        // Returns early when getActivity() is null, before any binding view is touched.
        if (this.fragment.getActivity() == null) {
            return;
        }
        // The error is shown only while the confirm panel is GONE. Once the OTP entry panel is
        // visible, a timeout is only logged.
        if (this.fragment.binding.clConfirm.getVisibility() == View.GONE) {
            LoginFragment loginFragment = this.fragment;
            loginFragment.showErrorDialog(loginFragment.getString(R.string.plz_re_enter_phone), 0);
            this.fragment.hideProgressDialog();
        }
    }

    @Override
    public void onVerificationFailed(FirebaseException exception) {
        String str;
        // Progress is hidden before the exception type is checked, so every branch ends with the
        // dialog dismissed.
        this.fragment.hideProgressDialog();
        if (exception instanceof FirebaseAuthInvalidCredentialsException) {
            LoginFragment loginFragment = this.fragment;
            str = loginFragment.requireContext().getResources().getString(R.string.invalid_number_entered);
            loginFragment.showErrorDialog(str, 0);
        } else if (exception instanceof FirebaseTooManyRequestsException) {
            LoginFragment loginFragment2 = this.fragment;
            str = loginFragment2.requireContext().getResources().getString(R.string.too_many_tries);
            loginFragment2.showErrorDialog(str, 0);
        } else {
            LoginFragment loginFragment3 = this.fragment;
            // Any other Firebase error shows its own localized message, which can be null.
            str = exception.getLocalizedMessage();
            loginFragment3.showErrorDialog(str, 0);
        }
        Log.i("FragmentLogin", "ERROR=>" + exception.getLocalizedMessage());
    }
}
