/*
 * Handles the btnMarkTransFavorite button on a transaction row. It passes the row's transaction
 * and current position to the adapter's listener through onTransactionAction, then closes the
 * swipe layout so the row slides back.
 */
package app.adapter;

import android.view.View;

import app.databinding.TransactionItemBinding;

public final class DeleteClickListener implements View.OnClickListener {
    public final TransactionAdapter.TransactionViewHolder holder;
    public final TransactionItemBinding binding;

    @Override
    public final void onClick(View view) {
        TransactionAdapter.TransactionViewHolder transactionViewHolder = this.holder;
        TransactionItemBinding itemTransactionBinding = this.binding;
        // The transaction is the one stored by the last onBindViewHolder, while the position is
        // read at tap time.
        transactionViewHolder.adapter.listener.onTransactionAction(transactionViewHolder.transaction, transactionViewHolder.getAdapterPosition());
        itemTransactionBinding.swipeLayout.close();
    }

    public DeleteClickListener(TransactionAdapter.TransactionViewHolder transactionViewHolder, TransactionItemBinding itemTransactionBinding) {
        this.holder = transactionViewHolder;
        this.binding = itemTransactionBinding;
    }
}
