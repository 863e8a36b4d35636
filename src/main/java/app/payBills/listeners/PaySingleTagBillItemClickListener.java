/*
 * When a row is tapped, records it as the chosen source account and then reloads organization
 * accounts.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;

import android.view.View;
import android.widget.AdapterView;

public final class PaySingleTagBillItemClickListener implements AdapterView.OnItemClickListener {
    public final PaySingleTagBillFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        PaySingleTagBillFragment fragment = this.fragment;
        // The list position becomes the index into fragment.accounts that
        // MatchingOrgAccountPredicate and the pay click handler read.
        fragment.selectedAccountIndex = position;
        fragment.loadOrgAccounts();
    }

    public PaySingleTagBillItemClickListener(PaySingleTagBillFragment fragment) {
        this.fragment = fragment;
    }
}
