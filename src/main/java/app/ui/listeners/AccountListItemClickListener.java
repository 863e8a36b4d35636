/*
 * Publishes the tapped dropdown entry as the fragment's selected account, looking it up by
 * position in the AccountList captured when the listener was made.
 */
package app.ui.listeners;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.view.View;
import android.widget.AdapterView;

public final class AccountListItemClickListener implements AdapterView.OnItemClickListener {
    public final HesabBaseFragment fragment;
    public final AccountList accountList;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        HesabBaseFragment fragment = this.fragment;
        AccountList accountList = this.accountList;
        // A position past the end of the captured list makes get throw, so the list must be the
        // one that backs the dropdown's adapter.
        fragment.selectedAccount.postValue(accountList.getAccounts().get(position));
    }

    public AccountListItemClickListener(HesabBaseFragment fragment, AccountList accountList) {
        this.fragment = fragment;
        this.accountList = accountList;
    }
}
