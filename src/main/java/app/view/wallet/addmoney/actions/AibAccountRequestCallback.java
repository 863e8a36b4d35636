/*
 * Retrofit callback for a request made for one account from the AIB add-money screen. A failed
 * call goes to the fragment's unknown-error handler. A received response goes to its response
 * handler, together with the fragment's crypto helper and root view. Both paths wrap this callback
 * and the same account in a new action object.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class AibAccountRequestCallback implements Callback<HesabResponseBody> {
    public final Account account;
    public final AddAibMoneyFragment fragment;

    @Override
    public void onFailure(Call<HesabResponseBody> apiCall, Throwable th) {
        HesabBaseFragment hesabBaseFragment = this.fragment;
        Account account = this.account;
        hesabBaseFragment.handleUnknownError(th, new AibAccountAction2(this, account));
    }

    @Override
    public void onResponse(Call<HesabResponseBody> apiCall, Response<HesabResponseBody> apiResponse) {
        AddAibMoneyFragment addAibMoneyFragment = this.fragment;
        // Any HTTP response, successful or not, arrives here, so status handling is left entirely
        // to handleResponseWithNavigation.
        addAibMoneyFragment.handleResponseWithNavigation(apiResponse, addAibMoneyFragment.cryptoHelper, new AibAccountAction(this, this.account), this.fragment.binding.getRoot());
    }

    public AibAccountRequestCallback(AddAibMoneyFragment addAibMoneyFragment, Account account) {
        this.fragment = addAibMoneyFragment;
        this.account = account;
    }
}
