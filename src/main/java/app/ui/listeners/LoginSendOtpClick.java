package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.util.AppUtils;

import com.google.firebase.auth.FirebaseAuth;

import d.e.a.a.a;
import d.i.a.b.j.g.rj;
import d.i.a.b.j.g.zh;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Handles the send-code press on the login screen: it validates the input, then either logs in
 * with the previously requested number or starts a new verification.
 */
public final class LoginSendOtpClick implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginSendOtpClick(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        Log.i("FragmentLogin", "setupCountryCodePicker: " + fragment.countryCodePicker.getNumber());
        Context context;
        String message;
        // Checks run in order: first the picker's e(), then the terms box. Both failures end at
        // the single toast at the bottom.
        if (!fragment.countryCodePicker.e()) {
            context = fragment.u0();
            message = fragment.E(R.string.please_enter_valid_phone);
        } else {
            if (fragment.termsCheckBox.isChecked()) {
                // Pressing again with the same number as the last request calls loginWithPhone
                // instead of sending another code.
                if (fragment.lastPhoneNumber.equals(fragment.countryCodePicker.getNumber())) {
                    if (fragment.countryCodePicker.getSelectedCountryCode().equals("93")) {
                        // Only the "+93" prefix is removed, e.g. "+93700000000" becomes
                        // "700000000"; the country code is passed separately.
                        fragment.loginWithPhone(fragment.countryCodePicker.getNumber().replace("+93", ""),
                                fragment.countryCodePicker.getSelectedCountryCode());
                        return;
                    }
                    fragment.showErrorDialog(fragment.u0().getResources().getString(R.string.invalid_af_phone_number), 0);
                    return;
                }
                String number = fragment.countryCodePicker.getNumber();
                // The number is stored before the request, so the next press with this number
                // takes the loginWithPhone branch. codeVerified is reset for the new request.
                fragment.lastPhoneNumber = number;
                fragment.codeVerified = false;
                a.t0("verifyFirebasePhoneNumber: PhoneNumber -> ", number, "FragmentLogin");
                FirebaseAuth auth = fragment.firebaseAuth;
                synchronized (auth.h) {
                    auth.i = d.i.a.b.c.a.O0();
                }
                // Start phone number verification with a 60 second auto-retrieval timeout
                FirebaseAuth firebaseAuth = fragment.firebaseAuth;
                Objects.requireNonNull(firebaseAuth, "null reference");
                Long timeout = 60L;
                TimeUnit unit = TimeUnit.SECONDS;
                Long timeoutSeconds = unit.convert(timeout.longValue(), unit);
                i.n.b.e activity = fragment.t0();
                d.i.b.o.a0 callbacks = fragment.verificationCallbacks;
                d.i.a.b.c.a.n(firebaseAuth, "FirebaseAuth instance cannot be null");
                d.i.a.b.c.a.n(timeoutSeconds, "You must specify an auto-retrieval timeout; please call #setTimeout()");
                d.i.a.b.c.a.n(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                d.i.a.b.c.a.n(activity, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
                Executor executor = d.i.a.b.r.j_2.a;
                // The bounds are inclusive. The 60 set above passes, since converting seconds to
                // seconds keeps it 60.
                if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
                    throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                }
                d.i.a.b.c.a.k(number,
                        "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
                d.i.a.b.c.a.e(true, "You cannot require sms validation without setting a multi-factor session.");
                d.i.a.b.c.a.e(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
                d.i.a.b.c.a.j(number);
                long longValue = timeoutSeconds;
                if (!rj.b(number, callbacks, activity, executor)) {
                    d.i.a.b.r.h_2<d.i.b.o.h0.f0> task = firebaseAuth.n.a(firebaseAuth, number, activity, zh.a);
                    d.i.b.o.y0 listener = new d.i.b.o.y0(firebaseAuth, number, longValue, unit, callbacks, activity,
                            executor, false);
                    d.i.a.b.r.e0<d.i.b.o.h0.f0> taskImpl = (d.i.a.b.r.e0) task;
                    taskImpl.b(executor, listener);
                }
                // Progress is shown whatever rj.b returns; LoginPhoneCallbacks dismisses it.
                fragment.showProgress();
                return;
            }
            context = fragment.u0();
            message = fragment.u0().getResources().getString(R.string.plz_agree_terms_and_policy);
        }
        AppUtils.showToastBottom(context, message, 0);
    }
}
