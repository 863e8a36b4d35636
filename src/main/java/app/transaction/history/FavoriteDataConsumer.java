package app.transaction.history;

import android.util.Log;

import i.w.d1;

/**
 * Receives each page from viewModel.transactionPages and passes it to the adapter together with
 * the fragment's A2.
 */
public final class FavoriteDataConsumer implements l.b.a.e.c {
  public final FavoriteTransactionsFragment fragment;

  public FavoriteDataConsumer(FavoriteTransactionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void j(Object o) {
    FavoriteTransactionsFragment fragment = this.fragment;
    d1 dataReceived = (d1) o;
    Log.i("FragFavTrans", "bind: dataReceived.");
    fragment.adapter.g(fragment.A2, dataReceived);
  }
}
