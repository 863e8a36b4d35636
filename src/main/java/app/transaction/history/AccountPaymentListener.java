/*
 * Dismiss handler that SingleTransactionCallback.onResponse passes to
 * handleResponseWithNavigation. onDismiss reads the fragment through the owning callback and calls
 * choosePaymentType with the stored account, the same step AccountPaymentAction takes on the
 * failure path.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import app.callbacks.DismissListener;

public final class AccountPaymentListener implements DismissListener {
    public final Account account;
    public final SingleTransactionCallback owner;

    public AccountPaymentListener(SingleTransactionCallback owner, Account account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public final void onDismiss() {
        SingleTransactionCallback owner = this.owner;
        Account account = this.account;
        SingleTransactionFragment fragment = owner.fragment;
        int defaultValue = SingleTransactionFragment.DEFAULT_VALUE;
        fragment.choosePaymentType(account);
    }
}
