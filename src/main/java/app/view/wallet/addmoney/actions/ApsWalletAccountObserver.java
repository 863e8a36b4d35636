package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;

import android.util.Log;

public final class ApsWalletAccountObserver implements i.q.g0 {
    public final AddApsMoneyFragment fragment;

    public ApsWalletAccountObserver(AddApsMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        AccountList accountList = (AccountList) object;
        // The guard checks the fragment's getAccountListLiveData, not the emitted list.
        if (fragment.getAccountListLiveData() != null) {
            // Keeps only accounts with transRouterId 4 and hands them to ApsWalletAccountLoader.
            l.b.a.b.f_2.b(accountList.getAccounts()).a(ApsTransRouterFilter.instance).g(l.b.a.g.a.b_3).c(l.b.a.a.a.b.a()).e(new ApsWalletAccountLoader(fragment));
        } else {
            Log.i("AddAPSMoneyFrag", "getWalletAccount: Null Account.");
        }
    }
}
