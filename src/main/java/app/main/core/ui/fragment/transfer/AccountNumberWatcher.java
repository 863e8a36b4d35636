package app.main.core.ui.fragment.transfer;

import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the receiver's number in the national form the transfer checks (9 digits for +93, no
 * leading 0), as ReferralPhoneWatcher does for the referral phone.
 */
public final class AccountNumberWatcher implements TextWatcher {
    public final TransferFragment fragment;

    public AccountNumberWatcher(TransferFragment fragment) {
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
