/*
 * Shows an InfoDialog with the Oqaab info text when clicked, reading the string through the
 * fragment's context resources.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

import android.view.View;

import app.dialogs.InfoDialog;

public final class OqaabInfoClickListener implements View.OnClickListener {

    private final PayOqaabBillFragment fragment;

    public OqaabInfoClickListener(PayOqaabBillFragment mFragment) {
        this.fragment = mFragment;
    }

    /**
     * The text is read through requireContext, which throws if the fragment is not attached.
     */
    @Override
    public final void onClick(View it) {
        // show info
        new InfoDialog(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.info_oqaab)).show();
    }

}
