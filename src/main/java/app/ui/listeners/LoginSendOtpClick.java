package app.ui.listeners;

import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.util.AppUtils;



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
        // Checks run in order: first the picker's isValid(), then the terms box. Both failures end at
        // the single toast at the bottom.
        if (!fragment.countryCodePicker.isValid()) {
            context = fragment.requireContext();
            message = fragment.getString(R.string.please_enter_valid_phone);
        } else {
            if (fragment.termsCheckBox.isChecked()) {
                // Pressing again with the same number as the last request asks the server for a
                // code (sendOtpRequest) instead of Firebase.
                if (fragment.verificationId.equals(fragment.countryCodePicker.getNumber())) {
                    if (fragment.countryCodePicker.getSelectedCountryCode().equals("93")) {
                        // Only the "+93" prefix is removed, e.g. "+93700000000" becomes
                        // "700000000"; the country code is passed separately.
                        fragment.sendOtpRequest(fragment.countryCodePicker.getNumber().replace("+93", ""),
                                fragment.countryCodePicker.getSelectedCountryCode());
                        return;
                    }
                    fragment.showErrorDialog(fragment.requireContext().getResources().getString(R.string.invalid_af_phone_number), 0);
                    return;
                }
                String number = fragment.countryCodePicker.getNumber();
                // The number is stored before the request, so the next press with this number
                // takes the sendOtpRequest branch. otpRequested is reset for the new request.
                fragment.verificationId = number;
                fragment.otpRequested = false;
                Log.i("FragmentLogin", "verifyFirebasePhoneNumber: PhoneNumber -> " + number);
                fragment.firebaseAuth.useAppLanguage();
                // Start phone number verification with a 60 second auto-retrieval timeout
                PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(fragment.firebaseAuth)
                        .setPhoneNumber(number).setTimeout(60L, TimeUnit.SECONDS).setActivity(fragment.requireActivity())
                        .setCallbacks(fragment.verificationCallback).build());
                // LoginPhoneCallbacks dismisses this progress.
                fragment.showProgressDialog();
                return;
            }
            context = fragment.requireContext();
            message = fragment.requireContext().getResources().getString(R.string.plz_agree_terms_and_policy);
        }
        AppUtils.showToastBottom(context, message, 0);
    }
}
