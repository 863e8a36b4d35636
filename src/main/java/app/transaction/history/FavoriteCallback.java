/*
 * Retrofit callback for the payment that AccountSaveListener submits from the favorites screen. A
 * response goes to the fragment's handleResponseWithNavigation with a TransactionReloadAction for
 * the stored transaction, and the result is only logged. A network failure goes to
 * handleUnknownError with a TransactionRetryAction instead.
 */
package app.transaction.history;

import af.hesab.app.model.Transaction;
import af.hesab.app.network.models.app.HesabResponseBody;

import android.util.Log;

public class FavoriteCallback implements retrofit2.Callback<HesabResponseBody> {
    public final Transaction transaction;
    public final FavoriteTransactionsFragment fragment;

    public FavoriteCallback(FavoriteTransactionsFragment fragment, Transaction transaction) {
        this.fragment = fragment;
        this.transaction = transaction;
    }

    @Override
    public void onResponse(retrofit2.Call<HesabResponseBody> call, retrofit2.Response<HesabResponseBody> response) {
        Log.d("FragFavTrans", "onResponse: " + fragment.handleResponseWithNavigation(response,
                fragment.requestBodyFactory, new TransactionReloadAction(this, transaction),
                fragment.binding.getRoot()));
    }

    @Override
    public void onFailure(retrofit2.Call<HesabResponseBody> call, Throwable e) {
        fragment.handleUnknownError(e, new TransactionRetryAction(this, transaction));
    }
}
