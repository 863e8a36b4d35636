package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import android.util.Log;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;

import d.e.a.a.a;

import java.util.concurrent.Executor;

/**
 * Verification callbacks for LoginFragment. Each path dismisses the progress shown when the
 * request started, except a timeout while the OTP layout is visible.
 */
public class LoginPhoneCallbacks extends d.i.b.o.a0 {
    public final LoginFragment fragment;

    public LoginPhoneCallbacks(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void b(String str, d.i.b.o.z token) {
        this.fragment.dismissProgress();
        Log.d("FragmentLogin", "onCodeSent:" + str);
        LoginFragment loginFragment = this.fragment;
        // The value passed to b is stored as selectedPhone before the countdown starts.
        loginFragment.selectedPhone = str;
        LoginFragment.startOtpCountdown(loginFragment);
    }

    @Override
    public void c(d.i.b.o.y credential) {
        Log.d("FragmentLogin", a.T("onVerificationCompleted:").append(credential.b).toString());
        // The credential goes to LoginTokenListener with the FirebaseMessaging task. Failures of
        // that task go to TokenFailureListener, and both run on the same executor.
        d.i.a.b.r.h_2 task = FirebaseMessaging.a().c.f().e(d.i.b.a0.j_2.a);
        LoginTokenListener listener = new LoginTokenListener(this, credential);
        d.i.a.b.r.e0 taskImpl = (d.i.a.b.r.e0) task;
        Executor executor = d.i.a.b.r.j_2.a;
        taskImpl.b(executor, listener);
        taskImpl.c(executor, new TokenFailureListener(this));
    }

    @Override
    public void a(String str) {
        super.a(str);
        a.t0("onCodeAutoRetrievalTimeOut: ", str, "FragmentLogin");
        // Returns early when m() is null, before any binding view is touched.
        if (this.fragment.m() == null) {
            return;
        }
        // A timeout shows the re-enter error and dismisses progress only while the OTP layout is
        // GONE.
        if (this.fragment.binding.otpLayout.getVisibility() == View.GONE) {
            LoginFragment loginFragment = this.fragment;
            loginFragment.showErrorDialog(loginFragment.E(R.string.plz_re_enter_phone), 0);
            this.fragment.dismissProgress();
        }
    }

    @Override
    public void d(d.i.b.i_2 exception) {
        String str;
        this.fragment.dismissProgress();
        // The two known exception types get fixed localized messages; any other shows the
        // exception's own localized message.
        if (exception instanceof d.i.b.o.j_2) {
            LoginFragment loginFragment = this.fragment;
            str = loginFragment.u0().getResources().getString(R.string.invalid_number_entered);
            loginFragment.showErrorDialog(str, 0);
        } else if (exception instanceof d.i.b.m_2) {
            LoginFragment loginFragment2 = this.fragment;
            str = loginFragment2.u0().getResources().getString(R.string.too_many_tries);
            loginFragment2.showErrorDialog(str, 0);
        } else {
            LoginFragment loginFragment3 = this.fragment;
            str = exception.getLocalizedMessage();
            loginFragment3.showErrorDialog(str, 0);
        }
        Log.i("FragmentLogin", "ERROR=>" + exception.getLocalizedMessage());
    }
}
