package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import android.util.Log;

/**
 * Handles the result of a task passed to b. The fragment and phone number are fixed at
 * construction.
 */
public final class OtpSignInListener implements d.i.a.b.r.c {
    public final LoginFragment fragment;
    public final String phoneNumber;

    @Override
    public final void b(d.i.a.b.r.h_2 task) {
        LoginFragment fragment = this.fragment;
        String phoneNumber = this.phoneNumber;

        // A task that reports m() but has a null i() falls through to the failure branch.
        if (task.m() && task.i() != null) {
            fragment.verifyOtp(((d.i.b.o.d_2) task.i()).c0(), phoneNumber, 1, null, 0L);
        } else {
            Log.w("FragmentLogin", "signInWithCredential:failure", task.h());
            // Only this failure type shows the wrong-OTP dialog; other failures are just logged.
            if (task.h() instanceof d.i.b.o.j_2) {
                fragment.showErrorDialog(fragment.u0().getResources().getString(R.string.wrong_otp), 0);
            }
            // The progress dialog is hidden here only on the failure path.
            fragment.hideProgressDialog();
        }
    }

    public OtpSignInListener(LoginFragment fragment, String phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }
}
