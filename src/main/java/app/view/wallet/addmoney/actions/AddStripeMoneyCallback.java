/*
 * Receives the result of a Retrofit call that returns a HesabResponseBody and hands it back to
 * AddStripeMoneyFragment. A completed HTTP response, successful or not, goes to the fragment's
 * navigating response handler, while a transport failure goes to its unknown-error handler; each
 * path gets an action object built from this callback plus the account number and amount captured
 * at construction.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;

import android.util.Log;

public class AddStripeMoneyCallback implements retrofit2.Callback<HesabResponseBody> {

    public final AddStripeMoneyFragment fragment;
    /**
     * Captured once when the request is made, so the follow-up actions see these values even if
     * the fragment's inputs change meanwhile.
     */
    public final String accountNumber, amount;

    public AddStripeMoneyCallback(AddStripeMoneyFragment fragment, String accountNumber, String amount) {
        this.fragment = fragment;
        this.accountNumber = accountNumber;
        this.amount = amount;
    }

    @Override
    public void onResponse(retrofit2.Call<HesabResponseBody> apiCall, retrofit2.Response<HesabResponseBody> apiResponse) {
        Log.i("StripeAddMoney", "addMoney");
        // Passes the fragment's own request builder and the binding root view along with the
        // StripeVerifyAction.
        fragment.handleResponseWithNavigation(apiResponse, fragment.requestBuilder,
                new StripeVerifyAction(this, accountNumber, amount),
                fragment.binding.getRoot());
    }

    /**
     * Failures without a response go to the generic error path with a StripeVerifyAction2.
     */
    @Override
    public void onFailure(retrofit2.Call<HesabResponseBody> apiCall, Throwable throwable) {
        fragment.handleUnknownError(throwable,
                new StripeVerifyAction2(this, accountNumber, amount));
    }
}
