/*
 * Observes the account list. When the fragment's account live data is set, it streams the accounts
 * through ApsTransRouterFilter on an io thread and delivers matches to ApsWalletAccountLoader on
 * the main thread.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;

import android.util.Log;

public final class ApsWalletAccountObserver implements androidx.lifecycle.Observer {
    public final AddApsMoneyFragment fragment;

    public ApsWalletAccountObserver(AddApsMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        AccountList accountList = (AccountList) object;
        // The check is on the fragment's live data, not on the observed accountList.
        if (fragment.getAccountListLiveData() != null) {
            // subscribe with an Observer returns nothing, so the loader stores the disposable
            // itself in onSubscribe.
            io.reactivex.rxjava3.core.Observable.fromIterable(accountList.getAccounts()).filter(ApsTransRouterFilter.instance).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApsWalletAccountLoader(fragment));
        } else {
            Log.i("AddAPSMoneyFrag", "getWalletAccount: Null Account.");
        }
    }
}
