/*
 * Dismiss handler that runs the fragment's initViews again, so the PayBillsFragment's views are
 * set up anew once the dialog closes.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayBillsFragment;

import app.callbacks.DismissListener;

public final class PayBillsUpdateAction implements DismissListener {
    public final PayBillsFragment fragment;

    @Override
    public final void onDismiss() {
        PayBillsFragment fragment = this.fragment;
        int defaultValue = PayBillsFragment.DEFAULT_VALUE;
        fragment.initViews();
    }

    public PayBillsUpdateAction(PayBillsFragment fragment) {
        this.fragment = fragment;
    }
}
