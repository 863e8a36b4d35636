package app.view.wallet.addmoney.actions;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;

import android.util.Log;

/**
 * Response handler for a Stripe add-money request; keeps the account number and amount so both
 * outcome actions receive them along with this callback.
 */
public class AddStripeMoneyCallback implements t.f_2<HesabResponseBody> {

    public final AddStripeMoneyFragment fragment;
    public final String accountNumber, amount;

    public AddStripeMoneyCallback(AddStripeMoneyFragment fragment, String accountNumber, String amount) {
        this.fragment = fragment;
        this.accountNumber = accountNumber;
        this.amount = amount;
    }

    /**
     * Any response, success or not, goes to the fragment together with a StripeVerifyAction.
     */
    @Override
    public void f(t.d_2<HesabResponseBody> apiCall, t.a0<HesabResponseBody> apiResponse) {
        Log.i("StripeAddMoney", "addMoney");
        fragment.handleResponseWithNavigation(apiResponse, fragment.requestBuilder,
                new StripeVerifyAction(this, accountNumber, amount),
                fragment.binding.rootLayout);
    }

    /**
     * Failures without a response go to the generic error path with a StripeErrorAction.
     */
    @Override
    public void g(t.d_2<HesabResponseBody> apiCall, Throwable throwable) {
        fragment.handleUnknownError(throwable,
                new StripeErrorAction(this, accountNumber, amount));
    }
}
