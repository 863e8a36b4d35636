/*
 * Dismiss listener that, once a dialog closes, gets the fragment from the pay callback it holds
 * and opens that fragment's payment dialog for the account stored at construction.
 */
package app.payBills.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;

import app.callbacks.DismissListener;

public final class SingleTagBillConfirmListener implements DismissListener {
    public final PaySingleTagBillPayCallback holder;
    public final Account account;

    public SingleTagBillConfirmListener(PaySingleTagBillPayCallback holder,
                                        Account account) {
        super();
        this.holder = holder;
        this.account = account;
    }

    @Override
    public final void onDismiss() {
        PaySingleTagBillFragment fragment = holder.fragment;
        fragment.showPaymentDialog(account);
    }
}
