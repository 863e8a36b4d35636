/*
 * Opens the single transaction screen for the row's bound transaction on a tap. Transactions of
 * type 15 are skipped, matching the adapter's swipe rule for the same type.
 */
package app.adapter;

import android.view.View;

import app.transaction.history.TransactionToSingleTransactionAction;

public final class TransactionDetailsClickListener implements View.OnClickListener {
    public final TransactionAdapter.TransactionViewHolder holder;

    @Override
    public final void onClick(View view) {
        TransactionAdapter.TransactionViewHolder transactionViewHolder = this.holder;
        if (transactionViewHolder.transaction.getTransTypeId() != 15) {
            androidx.navigation.Navigation.findNavController(view).navigate(new TransactionToSingleTransactionAction(transactionViewHolder.transaction, null));
        }
    }

    public TransactionDetailsClickListener(TransactionAdapter.TransactionViewHolder transactionViewHolder) {
        this.holder = transactionViewHolder;
    }
}
