/*
 * Opens an InfoDialog with the Brishna info text from the fragment's resources when the info
 * control is clicked.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import android.view.View;

import app.dialogs.InfoDialog;

public final class BrishnaInfoClickListener implements View.OnClickListener {

    private final PayBrishnaBillsFragment fragment;

    public BrishnaInfoClickListener(PayBrishnaBillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // show info
        new InfoDialog(fragment.requireContext(), fragment.resources.getString(R.string.info_brishna)).show();
    }

}
