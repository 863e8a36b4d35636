package client.mobile.app.ui.fragment.wallet;

import af.hesab.app.view.fragment.wallet.AssignQRFragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the phone in the national form assignMobile checks (9 digits starting with 7, no leading
 * 0), as ReferralPhoneWatcher does for the referral phone.
 */
public final class PhoneTextWatcher implements TextWatcher {
    public final AssignQRFragment fragment;

    public PhoneTextWatcher(AssignQRFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0 && s.charAt(0) == '0') {
            s.delete(0, 1);
        }
    }
}
