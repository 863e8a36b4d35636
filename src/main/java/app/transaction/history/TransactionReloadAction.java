/*
 * Dismiss action tied to a FavoriteCallback. When run, it calls loadSourceAccount on that
 * callback's fragment with the transaction captured at construction.
 */
package app.transaction.history;

import af.hesab.app.model.Transaction;
import app.callbacks.DismissListener;

public final class TransactionReloadAction implements DismissListener {
    public final FavoriteCallback owner;
    public final Transaction transaction;

    @Override
    public final void onDismiss() {
        this.owner.fragment.loadSourceAccount(this.transaction);
    }

    public TransactionReloadAction(FavoriteCallback favoriteCallback, Transaction transaction) {
        this.owner = favoriteCallback;
        this.transaction = transaction;
    }
}
