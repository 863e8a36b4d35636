package app.viewmodel;

import af.hesab.app.model.Transaction;

import android.app.Application;

import i.h.b.e;
import i.w.b1;
import i.w.c1;
import i.w.d1;

import o.a.e0;

/**
 * Builds the transaction page stream once, when the view model is made.
 */
public class TransactionsViewModel extends i.q.b {
    public l.b.a.b.c<d1<Transaction>> transactionPages = i.v.x.b.i(new b1<>(new c1(20, 10, false, 20), new TransactionViewModelFactory(this)));
    /**
     * Read only when a new data source is made, so a change applies to sources made after it.
     */
    public boolean favoritesOnly;

    public TransactionsViewModel(Application application) {
        super(application);
        e0 scope = e.F(this);
        i.v.x.b.b(this.transactionPages, scope);
    }
}
