/*
 * Forwards each page snapshot from the view model's stream to the paging adapter and logs every
 * emission. Submission is tied to the fragment's lifecycle, so it stops when the fragment is
 * destroyed.
 */
package app.transaction.history;

import android.util.Log;


public final class TransactionsDataObserver implements io.reactivex.rxjava3.functions.Consumer {
    public final AllTransactionsFragment fragment;

    @Override
    public final void accept(Object o) {
        androidx.paging.PagingData data = (androidx.paging.PagingData) o;
        Log.i("FragAllTrans", "bind: dataReceived.");
        this.fragment.adapter.submitData(this.fragment.getLifecycle(), data);
    }

    public TransactionsDataObserver(AllTransactionsFragment allTransactionsFragment) {
        this.fragment = allTransactionsFragment;
    }
}
