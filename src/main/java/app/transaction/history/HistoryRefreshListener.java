/*
 * Pull-to-refresh handler for the transaction list. A swipe makes the paging adapter reload from
 * the first page, and TransactionHistoryStateObserver then drives the spinner.
 */
package app.transaction.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AllTransactionsFragment fragment;

    @Override
    public final void onRefresh() {
        this.fragment.adapter.refresh();
    }

    public HistoryRefreshListener(AllTransactionsFragment allTransactionsFragment) {
        this.fragment = allTransactionsFragment;
    }
}
