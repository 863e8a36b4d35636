package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

import android.util.Log;

/**
 * Fills the receiver field. A preset receiverNumber wins; otherwise the filtered wallet accounts
 * go to AibAccountSubscriber.
 */
public final class AibAccountsObserver implements i.q.g0 {
    public final AddAibMoneyFragment fragment;

    public AibAccountsObserver(AddAibMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AccountList accountList = (AccountList) obj;
        AddAibMoneyFragment fragment = this.fragment;
        if (fragment.receiverNumber != null) {
            fragment.textInput.setText(fragment.receiverNumber);
        } else if (fragment.getAccountListLiveData() != null) {
            l.b.a.b.f_2.b(accountList.getAccounts()).a(AibAccountFilter.INSTANCE)
                    .g(l.b.a.g.a.b_3)
                    .c(l.b.a.a.a.b.a())
                    .e(new AibAccountSubscriber(fragment));
        } else {
            Log.i("AddAibMoneyFragment", "getWalletAccount: Null Account.");
        }
    }
}
