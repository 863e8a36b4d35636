/*
 * Dismiss action that TransactionUpdateCallback gives to handleResponseWithNavigation for a
 * payment reply. Its onDismiss reruns resolveTransactionAccount for the same transaction, so
 * account matching and the payment dialog start over.
 */
package app.transaction.history;

import af.hesab.app.model.Transaction;
import app.callbacks.DismissListener;

public final class ReloadTransactionAction implements DismissListener {
    public final TransactionUpdateCallback owner;
    public final Transaction transaction;

    @Override
    public final void onDismiss() {
        this.owner.fragment.resolveTransactionAccount(this.transaction);
    }

    public ReloadTransactionAction(TransactionUpdateCallback transactionUpdateCallback, Transaction transaction) {
        this.owner = transactionUpdateCallback;
        this.transaction = transaction;
    }
}
