/*
 * Dismiss action that calls onTransactionAction again with the same transaction and list position,
 * so the favourite request is sent again. Its body is rebuilt from the transaction's current flag.
 */
package app.transaction.history;

import af.hesab.app.model.Transaction;
import app.callbacks.DismissListener;

public final class ToggleFavoriteCallback implements DismissListener {
    public final AllTransactionsFragment callback;
    public final Transaction transaction;
    public final int position;

    @Override
    public final void onDismiss() {
        this.callback.onTransactionAction(this.transaction, this.position);
    }

    public ToggleFavoriteCallback(AllTransactionsFragment allTransactionsFragment, Transaction transaction, int n) {
        this.callback = allTransactionsFragment;
        this.transaction = transaction;
        this.position = n;
    }
}
