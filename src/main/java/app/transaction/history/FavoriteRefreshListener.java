package app.transaction.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Event callback when the user refreshes the list.
 */
public final class FavoriteRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final FavoriteTransactionsFragment fragment;

  /**
   * Constructs an instance that refreshes the adapter of the given fragment.
   */
  public FavoriteRefreshListener(FavoriteTransactionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    // This only calls adapter.refresh(). The spinner is switched off by FavoriteStateObserver, not here.
    fragment.adapter.refresh();
  }
}
