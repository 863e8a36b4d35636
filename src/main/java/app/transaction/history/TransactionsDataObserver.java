package app.transaction.history;

import android.util.Log;

import i.w.d1;

/**
 * Hands each emitted data value to the adapter, together with the fragment's A2.
 */
public final class TransactionsDataObserver implements l.b.a.e.c {
    public final AllTransactionsFragment fragment;

    @Override
    public final void j(Object o) {
        d1 data = (d1) o;
        Log.i("FragAllTrans", "bind: dataReceived.");
        this.fragment.adapter.g(this.fragment.A2, data);
    }

    public TransactionsDataObserver(AllTransactionsFragment allTransactionsFragment) {
        this.fragment = allTransactionsFragment;
    }
}
