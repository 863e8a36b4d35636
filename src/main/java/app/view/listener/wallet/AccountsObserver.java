/*
 * Feeds each element of an observed list into the ConnectAccountsFragment's adapter, with one
 * addAccounts call per element in list order.
 */
package app.view.listener.wallet;

import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.view.fragment.wallet.ConnectAccountsFragment;

import java.util.List;

public final class AccountsObserver implements androidx.lifecycle.Observer {
    public final ConnectAccountsFragment fragment;
    @Override
    public final void onChanged(final Object o) {
        // The cast is unchecked, so every element must be an AvailableAccounts. A null value fails
        // at list.size(), and an empty list adds nothing.
        List list = (List) o;
        for (int i = 0; i < list.size(); i++) {
            this.fragment.adapter.addAccounts((AvailableAccounts) list.get(i));
        }
    }

    public AccountsObserver(ConnectAccountsFragment fragment) {
        this.fragment = fragment;
    }
}
