/*
 * Dismiss action that, like TransactionReloadAction, calls loadSourceAccount on the owning
 * FavoriteCallback's fragment with the transaction stored at construction.
 */
package app.transaction.history;

import af.hesab.app.model.Transaction;
import app.callbacks.DismissListener;

public final class TransactionRetryAction implements DismissListener {
    public final FavoriteCallback owner;
    public final Transaction transaction;

    @Override
    public final void onDismiss() {
        this.owner.fragment.loadSourceAccount(this.transaction);
    }

    public TransactionRetryAction(FavoriteCallback favoriteCallback, Transaction transaction) {
        this.owner = favoriteCallback;
        this.transaction = transaction;
    }
}
