/*
 * Observes the wallet's account list. When the list holds at least one account, it puts the list
 * into the wallet adapter, clears the adapter's loading flag and redraws the whole list. It then
 * streams the accounts through AccountTransRouterPredicate on a computation thread and passes
 * matches to WalletShowProgressCallback on the main thread. The subscription is stored in the
 * fragment's disposables.
 */
package app.view.listener.wallet;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.adapter.WalletAccountAdapter;

public final class WalletAccountsObserver implements androidx.lifecycle.Observer {
    public final WalletFragment fragment;

    public WalletAccountsObserver(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        AccountList accountList = (AccountList) object;
        // A null or empty list leaves the adapter untouched, including its loading flag.
        if (accountList.getAccounts() != null && accountList.getAccounts().size() > 0) {
            WalletAccountAdapter adapter = fragment.walletAdapter;
            adapter.accountList = accountList;
            adapter.loading = false;
            adapter.notifyDataSetChanged();
            fragment.disposables.add(io.reactivex.rxjava3.core.Observable.fromIterable(accountList.getAccounts()).filter(AccountTransRouterPredicate.INSTANCE).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new WalletShowProgressCallback(fragment)));
        }
    }
}
