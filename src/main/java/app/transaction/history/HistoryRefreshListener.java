package app.transaction.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The swipe-to-refresh gesture only calls the adapter's e(), the same call made after a favorite
 * toggle.
 */
public final class HistoryRefreshListener implements SwipeRefreshLayout.h_2 {
    public final AllTransactionsFragment fragment;

    @Override
    public final void a() {
        this.fragment.adapter.e();
    }

    public HistoryRefreshListener(AllTransactionsFragment allTransactionsFragment) {
        this.fragment = allTransactionsFragment;
    }
}
