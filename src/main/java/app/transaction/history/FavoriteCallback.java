package app.transaction.history;

import af.hesab.app.model.Transaction;
import af.hesab.app.network.models.app.HesabResponseBody;

import android.util.Log;

/**
 * Handles the submitPayment reply started by AccountSaveListener. Both the response path and the
 * failure path get a follow-up object built from this callback and its transaction.
 */
public class FavoriteCallback implements t.f_2<HesabResponseBody> {
    public final Transaction transaction;
    public final FavoriteTransactionsFragment fragment;

    public FavoriteCallback(FavoriteTransactionsFragment fragment, Transaction transaction) {
        this.fragment = fragment;
        this.transaction = transaction;
    }

    @Override
    public void f(t.d_2<HesabResponseBody> call, t.a0<HesabResponseBody> response) {
        // The result of handleResponseWithNavigation is only logged. Nothing else here depends on
        // it.
        Log.d("FragFavTrans", "onResponse: " + fragment.handleResponseWithNavigation(response,
                fragment.requestBodyFactory, new FavoriteRetryAction(this, transaction),
                fragment.binding.d_5));
    }

    @Override
    public void g(t.d_2<HesabResponseBody> call, Throwable e) {
        fragment.handleUnknownError(e, new FavoriteRetryListener(this, transaction));
    }
}
