/*
 * Footer button handler for the transaction list. adapter.retry() repeats only the page load that
 * failed, instead of reloading the whole list.
 */
package app.transaction.history;

import android.view.View;

public final class RefreshButtonClickListener implements View.OnClickListener {
    public final AllTransactionsFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.adapter.retry();
    }

    public RefreshButtonClickListener(AllTransactionsFragment allTransactionsFragment) {
        this.fragment = allTransactionsFragment;
    }
}
