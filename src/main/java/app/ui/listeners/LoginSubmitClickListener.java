/*
 * Starts the OTP request with the number from the country code picker and the selected country
 * code.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.LoginFragment;

import android.view.View;

public final class LoginSubmitClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        // replace removes "+93" everywhere in the string, while numbers from other countries keep
        // their plus sign and code.
        fragment.sendOtpRequest(fragment.countryCodePicker.getNumber().replace("+93", ""),
                fragment.countryCodePicker.getSelectedCountryCode());
    }

    public LoginSubmitClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
