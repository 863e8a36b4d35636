package app.core.common.view.fragment;

import af.hesab.app.view.fragment.ReferralFragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the referral phone field: a leading 0 (the national trunk prefix) is dropped, so the
 * field holds the 9-digit number that ReferralSubmitClick sends.
 */
public final class ReferralPhoneWatcher implements TextWatcher {
    public final ReferralFragment fragment;

    public ReferralPhoneWatcher(ReferralFragment fragment) {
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
