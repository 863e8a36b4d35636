/*
 * Stores the clicked account position as defaultAccountIndex on the Oqaab fragment;
 * OqaabPaymentConfirmListener reads that index to choose the account it serializes.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

import android.view.View;
import android.widget.AdapterView;

public final class OqaabSpinnerSelectListener implements AdapterView.OnItemClickListener {

    private final PayOqaabBillFragment fragment;

    public OqaabSpinnerSelectListener(PayOqaabBillFragment mFragment) {
        this.fragment = mFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.defaultAccountIndex = position;
    }

}
