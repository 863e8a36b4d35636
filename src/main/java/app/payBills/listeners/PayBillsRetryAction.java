/*
 * Dismiss handler that retries the bill category request by calling loadBillCategories on the
 * fragment held by the BillCategoriesCallback.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayBillsFragment;

import app.callbacks.DismissListener;

public final class PayBillsRetryAction implements DismissListener {
    public final PayBillsFragment.BillCategoriesCallback fragmentHolder;

    @Override
    public final void onDismiss() {
        PayBillsFragment.BillCategoriesCallback fragmentHolder = this.fragmentHolder;
        int defaultValue = PayBillsFragment.DEFAULT_VALUE;
        // Every dismissal starts a new request, with no guard against repeated dismissals.
        PayBillsFragment fragment = fragmentHolder.fragment;
        fragment.loadBillCategories();
    }

    public PayBillsRetryAction(PayBillsFragment.BillCategoriesCallback holder) {
        this.fragmentHolder = holder;
    }
}
