/*
 * Publishes the account tapped in an adapter view as the fragment's selected account, taking it
 * from a raw list by the clicked position.
 */
package app.ui.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    public final HesabBaseFragment fragment;
    public final List accounts;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        HesabBaseFragment fragment = this.fragment;
        List list = this.accounts;
        // The position indexes the list captured at construction, so that list must follow the
        // adapter's order; its element is cast to Account.
        fragment.selectedAccount.postValue((Account) list.get(position));
    }

    public AccountItemClickListener(HesabBaseFragment fragment, List accounts) {
        this.fragment = fragment;
        this.accounts = accounts;
    }
}
