package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;

import android.util.Log;

/**
 * Fills the receiver field. A preset toAccountNumber wins; otherwise the filtered wallet accounts
 * go to WalletAccountObserver.
 */
public final class StripeAccountsObserver implements i.q.g0 {
    public final AddStripeMoneyFragment fragment;

    public StripeAccountsObserver(AddStripeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AccountList accountList = (AccountList) obj;
        AddStripeMoneyFragment fragment = this.fragment;
        if (fragment.toAccountNumber != null) {
            fragment.textInput.setText(fragment.toAccountNumber);
        } else if (fragment.getAccountListLiveData() != null) {
            l.b.a.b.f_2.b(accountList.getAccounts()).a(StripeAccountFilter.INSTANCE)
                    .g(l.b.a.g.a.b_3)
                    .c(l.b.a.a.a.b.a())
                    .e(new WalletAccountObserver(fragment));
        } else {
            Log.i("StripeAddMoney", "getWalletAccount: Null Account.");
        }
    }
}
