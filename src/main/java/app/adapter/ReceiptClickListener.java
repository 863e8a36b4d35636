/*
 * Handles the btnMarkTransRedo button on a transaction row. It hands the row's bound transaction
 * to the listener's onTransactionClick and then closes the swipe layout. Unlike
 * DeleteClickListener, it passes no position.
 */
package app.adapter;

import android.view.View;

import app.databinding.TransactionItemBinding;

public final class ReceiptClickListener implements View.OnClickListener {
    public final TransactionAdapter.TransactionViewHolder holder;
    public final TransactionItemBinding binding;

    @Override
    public final void onClick(View view) {
        TransactionAdapter.TransactionViewHolder transactionViewHolder = this.holder;
        TransactionItemBinding itemTransactionBinding = this.binding;
        transactionViewHolder.adapter.listener.onTransactionClick(transactionViewHolder.transaction);
        itemTransactionBinding.swipeLayout.close();
    }

    public ReceiptClickListener(TransactionAdapter.TransactionViewHolder transactionViewHolder, TransactionItemBinding itemTransactionBinding) {
        this.holder = transactionViewHolder;
        this.binding = itemTransactionBinding;
    }
}
