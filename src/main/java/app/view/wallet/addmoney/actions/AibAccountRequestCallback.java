package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import t.a0;
import t.d_2;
import t.f_2;

/**
 * Handles the result of a request made for one account. The account is kept so that both outcomes
 * can build follow-up actions for it.
 */
public class AibAccountRequestCallback implements f_2<HesabResponseBody> {
    public final Account account;
    public final AddAibMoneyFragment fragment;

    @Override
    public void g(d_2<HesabResponseBody> apiCall, Throwable th) {
        HesabBaseFragment hesabBaseFragment = this.fragment;
        Account account = this.account;
        hesabBaseFragment.handleUnknownError(th, new AibAccountAction2(this, account));
    }

    @Override
    public void f(d_2<HesabResponseBody> apiCall, a0<HesabResponseBody> apiResponse) {
        AddAibMoneyFragment addAibMoneyFragment = this.fragment;
        // Responses go through the fragment's shared handling, together with its crypto helper,
        // the follow-up action and the root view.
        addAibMoneyFragment.handleResponseWithNavigation(apiResponse, addAibMoneyFragment.cryptoHelper, new AibAccountAction(this, this.account), this.fragment.binding.root);
    }

    public AibAccountRequestCallback(AddAibMoneyFragment addAibMoneyFragment, Account account) {
        this.fragment = addAibMoneyFragment;
        this.account = account;
    }
}
