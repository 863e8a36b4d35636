/*
 * Click listener on the APS add-money screen that opens an InfoDialog, built with the fragment's
 * context, on each click.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;
import app.dialogs.InfoDialog;

import android.view.View;

public final class ApsInfoClickListener implements View.OnClickListener {
    public final AddApsMoneyFragment fragment;

    @Override
    public final void onClick(View view) {
        AddApsMoneyFragment addApsMoneyFragment = this.fragment;
        // requireContext throws if the fragment is not attached when the click arrives.
        new InfoDialog(addApsMoneyFragment.requireContext(), "").show();
    }

    public ApsInfoClickListener(AddApsMoneyFragment addApsMoneyFragment) {
        this.fragment = addApsMoneyFragment;
    }
}
