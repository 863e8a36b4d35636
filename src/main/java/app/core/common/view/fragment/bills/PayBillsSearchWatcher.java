package app.core.common.view.fragment.bills;

import af.hesab.app.view.fragment.payBills.PayBillsFragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the bill categories by the typed text (no adapter until the categories arrive).
 */
public final class PayBillsSearchWatcher implements TextWatcher {
    public final PayBillsFragment fragment;

    public PayBillsSearchWatcher(PayBillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.billAdapter != null) fragment.billAdapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
