/*
 * Handles the server reply to a payment sent from the all-transactions list. A received response
 * goes to handleResponseWithNavigation with the fragment's encryptor and a
 * ReloadTransactionAction, and the string it returns is only logged. A transport failure goes to
 * handleUnknownError with a LoadTransactionAccountAction. Both actions rerun
 * resolveTransactionAccount for the same transaction, so either path can restart the payment from
 * account matching.
 */
package app.transaction.history;

import af.hesab.app.model.Transaction;
import af.hesab.app.network.models.app.HesabResponseBody;
import app.common.util.HesabEncryptor;

import android.util.Log;

public class TransactionUpdateCallback implements retrofit2.Callback<HesabResponseBody> {
    public final AllTransactionsFragment fragment;
    public final Transaction transaction;

    @Override
    public void onResponse(retrofit2.Call<HesabResponseBody> call, retrofit2.Response<HesabResponseBody> response) {
        AllTransactionsFragment allTransactionsFragment = this.fragment;
        HesabEncryptor hesabEncryptor = allTransactionsFragment.primaryRequester;
        Transaction transaction = this.transaction;
        // The encryptor is read from the fragment when the reply arrives, not when the request was
        // sent.
        String isError = allTransactionsFragment.handleResponseWithNavigation(response, hesabEncryptor, new ReloadTransactionAction(this, transaction), allTransactionsFragment.binding.getRoot());
        Log.i("FragAllTrans", "onResponse: " + isError);
    }

    @Override
    public void onFailure(retrofit2.Call<HesabResponseBody> call, Throwable e) {
        AllTransactionsFragment allTransactionsFragment = this.fragment;
        Transaction transaction = this.transaction;
        allTransactionsFragment.handleUnknownError(e, new LoadTransactionAccountAction(this, transaction));
    }

    public TransactionUpdateCallback(AllTransactionsFragment allTransactionsFragment, Transaction transaction) {
        this.fragment = allTransactionsFragment;
        this.transaction = transaction;
    }
}
