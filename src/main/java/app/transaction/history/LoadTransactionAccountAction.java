/*
 * Dismiss action that TransactionUpdateCallback hands over on a transport failure. When run, it
 * calls resolveTransactionAccount again for the same transaction, which reopens the payment dialog
 * for the matching account.
 */
package app.transaction.history;

import af.hesab.app.model.Transaction;
import app.callbacks.DismissListener;

public final class LoadTransactionAccountAction implements DismissListener {
    public final TransactionUpdateCallback owner;
    public final Transaction transaction;

    @Override
    public final void onDismiss() {
        this.owner.fragment.resolveTransactionAccount(this.transaction);
    }

    public LoadTransactionAccountAction(TransactionUpdateCallback transactionUpdateCallback, Transaction transaction) {
        this.owner = transactionUpdateCallback;
        this.transaction = transaction;
    }
}
