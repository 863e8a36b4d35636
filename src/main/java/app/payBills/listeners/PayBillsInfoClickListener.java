/*
 * Click handler that shows an InfoDialog with the pay-bills help text from the fragment's string
 * resources.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.payBills.PayBillsFragment;

import android.view.View;

import app.dialogs.InfoDialog;

import java.util.Objects;

public final class PayBillsInfoClickListener implements View.OnClickListener {
    public final PayBillsFragment fragment;

    @Override
    public final void onClick(View view) {
        PayBillsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // requireContext() throws IllegalStateException if the fragment is not attached, so a
        // click after detachment fails instead of showing the dialog.
        new InfoDialog(fragment.requireContext(),
                fragment.requireContext().getResources().getString(R.string.info_pay_bills)).show();
    }

    public PayBillsInfoClickListener(PayBillsFragment fragment) {
        this.fragment = fragment;
    }
}
