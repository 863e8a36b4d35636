package app.view.listener.wallet;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.shared.core.adapter.WalletAccountAdapter;

/**
 * Hands a new account list to the wallet adapter and clears its loading flag.
 */
public final class WalletAccountsObserver implements i.q.g0 {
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
            // The filtering subscription is registered in fragment.disposables together with the
            // fragment's other subscriptions.
            fragment.disposables.c(l.b.a.b.f_2.b(accountList.getAccounts()).a(WalletAccountFilter.instance).g(l.b.a.g.a.a_4).c(l.b.a.a.a.b.a())
                    .d(new WalletAccountsConsumer(fragment), l.b.a.f.b.a.d_5, l.b.a.f.b.a.b));
        }
    }
}
