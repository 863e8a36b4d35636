/*
 * Receives each PagingData that the view model's transactionPages stream emits and submits it to
 * the fragment's adapter. The submit is scoped to the fragment's lifecycle, so the adapter always
 * shows the latest page stream.
 */
package app.transaction.history;

import android.util.Log;


public final class FavoriteDataConsumer implements io.reactivex.rxjava3.functions.Consumer {
  public final FavoriteTransactionsFragment fragment;

  public FavoriteDataConsumer(FavoriteTransactionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object o) {
    FavoriteTransactionsFragment fragment = this.fragment;
    androidx.paging.PagingData dataReceived = (androidx.paging.PagingData) o;
    Log.i("FragFavTrans", "bind: dataReceived.");
    fragment.adapter.submitData(fragment.getLifecycle(), dataReceived);
  }
}
