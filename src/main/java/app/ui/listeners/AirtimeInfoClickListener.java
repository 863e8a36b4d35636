/*
 * Opens an information dialog with the airtime help text when the attached view is clicked.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.view.View;

import app.dialogs.InfoDialog;

public final class AirtimeInfoClickListener implements View.OnClickListener {
    public final BuyAirtimeFragment fragment;

    @Override
    public final void onClick(View view) {
        BuyAirtimeFragment fragment = this.fragment;
        // requireContext throws if the fragment is no longer attached, so a click that arrives
        // after detach fails here and shows no dialog.
        new InfoDialog(fragment.requireContext(),
                fragment.requireContext().getResources().getString(R.string.info_airtime)).show();
    }

    public AirtimeInfoClickListener(BuyAirtimeFragment fragment) {
        this.fragment = fragment;
    }
}
