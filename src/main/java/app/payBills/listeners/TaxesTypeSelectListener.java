/*
 * Looks up the clicked tax type row's value and stores it as selectedIndex, so the field holds a
 * type value, not a list position.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class TaxesTypeSelectListener implements AdapterView.OnItemClickListener {

    private final PayTaxesFragment fragment;

    public TaxesTypeSelectListener(PayTaxesFragment mFragment) {
        this.fragment = mFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        Log.i("FragTaxes", "getBillDetails: " + position);
        // taxBillTypes must line up with the dropdown rows, because position indexes into it
        // directly.
        fragment.selectedIndex = fragment.taxBillTypes.get(position).getValue();
    }

}
