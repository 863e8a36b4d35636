/*
 * Retrofit callback for the tag-bill payment request. It keeps the fragment and the account being
 * paid so it can build a follow-up handler for either outcome. A response goes to
 * handleResponseWithNavigation with a SingleTagBillConfirmListener and the binding root view; a
 * failure goes to handleUnknownError with a SingleTagBillPaymentListener.
 */
package app.payBills.listeners;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;

public class PaySingleTagBillPayCallback implements Callback<HesabResponseBody> {
    public final PaySingleTagBillFragment fragment;
    public final Account account;

    @Override
    public void onResponse(Call<HesabResponseBody> apiCall,
                  Response<HesabResponseBody> apiResponse) {
        fragment.handleResponseWithNavigation(apiResponse, fragment.cryptoHelper, new SingleTagBillConfirmListener(this, account),
                fragment.binding.getRoot());
    }

    @Override
    public void onFailure(Call<HesabResponseBody> apiCall, Throwable th) {
        // Both follow-up listeners receive this callback and the same account.
        fragment.handleUnknownError(th, new SingleTagBillPaymentListener(this, account));
    }

    public PaySingleTagBillPayCallback(PaySingleTagBillFragment fragment, Account account) {
        this.fragment = fragment;
        this.account = account;
    }
}
