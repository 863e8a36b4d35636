/*
 * Exposes transaction history as a Flowable of PagingData. It uses pages of 20, a prefetch
 * distance of 10, no placeholders and an initial load of 20, with each PagingSource produced by
 * TransactionViewModelFactory.
 */
package app.viewmodel;

import af.hesab.app.model.Transaction;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava3.PagingRx;

import io.reactivex.rxjava3.core.Flowable;

public class TransactionsViewModel extends AndroidViewModel {
    public Flowable<PagingData<Transaction>> transactionPages = PagingRx.getFlowable(new Pager<>(new PagingConfig(20, 10, false, 20), new TransactionViewModelFactory(this)));
    /**
     * Defaults to false. A change affects only sources created afterwards, for example after the
     * current source is invalidated.
     */
    public boolean favoritesOnly;

    public TransactionsViewModel(Application application) {
        super(application);
    }
}
