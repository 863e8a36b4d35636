package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import android.util.Log;

/**
 * Reply handler for a SingleTransactionFragment request. Both the response path and the failure
 * path get a listener that calls choosePaymentType with this same account.
 */
public class SingleTransactionCallback implements t.f_2<HesabResponseBody> {
    public final Account account;
    public final SingleTransactionFragment fragment;

    public SingleTransactionCallback(SingleTransactionFragment fragment, Account account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void f(t.d_2<HesabResponseBody> call, t.a0<HesabResponseBody> response) {
        Log.d("SingleTransaction", "onResponse: " + fragment.handleResponseWithNavigation(response,
                fragment.loadingDialog, new AccountPaymentListener(this, account),
                fragment.binding.d_5));
    }

    @Override
    public void g(t.d_2<HesabResponseBody> call, Throwable e) {
        fragment.handleUnknownError(e, new AccountPaymentAction(this, account));
    }
}
