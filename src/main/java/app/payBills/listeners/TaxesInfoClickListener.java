/*
 * Opens an InfoDialog with the taxes info text from the fragment's resources when the info control
 * is clicked.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.view.View;

import app.dialogs.InfoDialog;

public final class TaxesInfoClickListener implements View.OnClickListener {

    private final PayTaxesFragment fragment;

    public TaxesInfoClickListener(PayTaxesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // show info
        new InfoDialog(fragment.requireContext(), fragment.resources.getString(R.string.info_taxes)).show();
    }

}
