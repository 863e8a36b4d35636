package app.transaction.history;

import android.view.View;

/**
 * Attached through ClickListenerAdapter in k0. A click calls adapter.retry().
 */
public final class RetryClickListener implements View.OnClickListener {
  public final FavoriteTransactionsFragment fragment;

  public RetryClickListener(FavoriteTransactionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.adapter.retry();
  }
}
