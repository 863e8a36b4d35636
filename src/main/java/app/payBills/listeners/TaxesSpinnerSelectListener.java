/*
 * Stores the clicked account position as defaultAccountIndex, the index that the bill lookup and
 * the pay click use to pick the paying account.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.view.View;
import android.widget.AdapterView;

public final class TaxesSpinnerSelectListener implements AdapterView.OnItemClickListener {

    private final PayTaxesFragment fragment;

    public TaxesSpinnerSelectListener(PayTaxesFragment mFragment) {
        this.fragment = mFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.defaultAccountIndex = position;
    }

}
