/*
 * Click handler that opens an InfoDialog showing the tag-bills help text for the
 * PayTagBillsFragment.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.payBills.PayTagBillsFragment;

import android.view.View;

import app.dialogs.InfoDialog;

import java.util.Objects;

public final class PayTagBillsInfoClickListener implements View.OnClickListener  {
    public final PayTagBillsFragment fragment;

    @Override
    public final void onClick(View view) {
        PayTagBillsFragment fragment = this.fragment;
        // Fails with NullPointerException before any dialog is created if the listener was built
        // with a null fragment.
        Objects.requireNonNull(fragment);
        // The text comes from the fragment's resources field, while the dialog is built with requireContext().
        new InfoDialog(fragment.requireContext(),
                fragment.resources.getString(R.string.info_tag_bills)).show();

    }

    public PayTagBillsInfoClickListener(PayTagBillsFragment fragment) {
        this.fragment = fragment;
    }
}
