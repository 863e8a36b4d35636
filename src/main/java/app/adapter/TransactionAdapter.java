/*
 * Paged list of transactions, where each row is an item_transactions binding inside a swipe
 * layout. Each holder wires a tap for details, a long press for sharing, two swipe buttons and a
 * swipe listener. onBindViewHolder stores the row's transaction and the adapter's context in the
 * holder, and those handlers read them at event time. The handlers report back through the
 * TransactionActionListener given to the constructor. Rows of transaction type 15 open no details
 * and snap closed when swiped.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.Transaction;
import af.hesab.app.view.custom.SwipeLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TransactionActionListener;
import app.databinding.TransactionItemBinding;


/**
 * Rows are read through getItem(i), and Transaction.CALLBACK is handed to the superclass.
 */
public class TransactionAdapter extends androidx.paging.PagingDataAdapter {
    /**
     * Set from the parent in onCreateViewHolder and copied into each holder on bind, where the
     * share handler reads it.
     */
    public Context context;
    public TransactionActionListener listener;

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TransactionItemBinding binding;
        public Context context;
        /**
         * This is null until the first bind. Every handler reads it, so events assume the holder
         * has already been bound.
         */
        public Transaction transaction;
        public final TransactionAdapter adapter = TransactionAdapter.this;

        public TransactionViewHolder(TransactionItemBinding transactionItemBinding) {
            super(transactionItemBinding.getRoot());
            this.binding = transactionItemBinding;
            this.binding.clItemTransContainer.setOnClickListener(new TransactionDetailsClickListener(this));
            this.binding.swipeLayout.onSwipeListener = new SwipeLayout.OnSwipeListener() {
                public void onSwipe(int state, boolean flag) {
                    // Type 15 rows snap shut and both swipe buttons are disabled. onBindViewHolder
                    // re-enables the buttons, so a recycled holder showing another type gets
                    // working buttons back.
                    if (TransactionViewHolder.this.transaction.getTransTypeId() == 15) {
                        transactionItemBinding.swipeLayout.close();
                        transactionItemBinding.btnMarkTransRedo.setEnabled(false);
                        transactionItemBinding.btnMarkTransFavorite.setEnabled(false);
                    }
                }
            };
            this.binding.clItemTransContainer.setOnLongClickListener(new TransactionShareClickListener(this));
            // The favorite button reports through onTransactionAction by way of
            // DeleteClickListener, and the redo button reports through onTransactionClick by way
            // of ReceiptClickListener.
            this.binding.btnMarkTransFavorite.setOnClickListener(new DeleteClickListener(this, transactionItemBinding));
            this.binding.btnMarkTransRedo.setOnClickListener(new ReceiptClickListener(this, transactionItemBinding));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
        transactionViewHolder.binding.setTransaction((Transaction) getItem(i));
        Transaction transaction = (Transaction) getItem(i);
        Context context2 = this.context;
        transactionViewHolder.transaction = transaction;
        transactionViewHolder.context = context2;
        // The star is filled for favorites and outlined otherwise. It is set on every bind because
        // holders are reused across rows.
        transactionViewHolder.binding.btnMarkTransFavorite.setIconResource(transaction.isFavorite() ? R.drawable.ic_star_filled : R.drawable.ic_star);
        // Both buttons are re-enabled on each bind to undo the type-15 disabling from a previous
        // row.
        transactionViewHolder.binding.btnMarkTransRedo.setEnabled(true);
        transactionViewHolder.binding.btnMarkTransFavorite.setEnabled(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        TransactionItemBinding transactionItemBinding = (TransactionItemBinding) ViewDataBinding.inflateInternal(
                LayoutInflater
                        .from(viewGroup.getContext()), R.layout.item_transactions, viewGroup, false, null
        );
        // View type 0 is used only at position 0, so only the first row changes margins.
        // setMargins sets the top to HesabItemMarginNormal and zeroes the left, right and bottom
        // margins.
        if (i == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) transactionItemBinding.swipeLayout.getLayoutParams();
            layoutParams.setMargins(0, (int) this.context.getResources().getDimension(R.dimen.HesabItemMarginNormal), 0, 0);
            transactionItemBinding.swipeLayout.setLayoutParams(layoutParams);
        }
        return new TransactionViewHolder(transactionItemBinding);
    }

    public TransactionAdapter(TransactionActionListener transactionActionListener) {
        // PagingDataAdapter uses this item callback to diff pages as they arrive.
        super(Transaction.CALLBACK);
        this.listener = transactionActionListener;
    }

    @Override
    public int getItemViewType(int i) {
        // Giving position 0 its own view type keeps its top-margin holder apart. RecyclerView only
        // reuses holders within the same type, so the margin never appears on other rows.
        return i == 0 ? 0 : 1;
    }
}
