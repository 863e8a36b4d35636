/*
 * Dismiss handler that asks the PayBillsFragment inside a BillCategoriesCallback to load its bill
 * categories again.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayBillsFragment;

import app.callbacks.DismissListener;

public final class PayBillsRefreshAction implements DismissListener {
    public final PayBillsFragment.BillCategoriesCallback fragmentHolder;

    @Override
    public final void onDismiss() {
        // Only the callback is stored; the fragment is read from it each time the dialog closes.
        PayBillsFragment.BillCategoriesCallback fragmentHolder = this.fragmentHolder;
        int defaultValue = PayBillsFragment.DEFAULT_VALUE;
        PayBillsFragment fragment = fragmentHolder.fragment;
        fragment.loadBillCategories();
    }

    public PayBillsRefreshAction(PayBillsFragment.BillCategoriesCallback holder) {
        this.fragmentHolder = holder;
    }
}
