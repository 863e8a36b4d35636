/*
 * Retrofit callback for a request that SingleTransactionFragment makes for one account. A response
 * goes to the fragment's handleResponseWithNavigation with its loadingDialog and an
 * AccountPaymentListener, and the result is only logged. A failure goes to handleUnknownError with
 * an AccountPaymentAction. Both helpers reopen payment-type selection for this account, reaching
 * the fragment through this object.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import android.util.Log;

public class SingleTransactionCallback implements retrofit2.Callback<HesabResponseBody> {
    public final Account account;
    public final SingleTransactionFragment fragment;

    public SingleTransactionCallback(SingleTransactionFragment fragment, Account account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void onResponse(retrofit2.Call<HesabResponseBody> call, retrofit2.Response<HesabResponseBody> response) {
        Log.d("SingleTransaction", "onResponse: " + fragment.handleResponseWithNavigation(response,
                fragment.loadingDialog, new AccountPaymentListener(this, account),
                fragment.binding.getRoot()));
    }

    @Override
    public void onFailure(retrofit2.Call<HesabResponseBody> call, Throwable e) {
        fragment.handleUnknownError(e, new AccountPaymentAction(this, account));
    }
}
