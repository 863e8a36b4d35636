/*
 * Dismiss handler that SingleTransactionCallback.onFailure passes to handleUnknownError. When
 * onDismiss is called, it reaches the fragment through the owning callback and reopens
 * payment-type selection for the same account, so the user can try the payment again.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import app.callbacks.DismissListener;

public final class AccountPaymentAction implements DismissListener {
    public final Account account;
    public final SingleTransactionCallback owner;

    public AccountPaymentAction(SingleTransactionCallback owner, Account account) {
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
