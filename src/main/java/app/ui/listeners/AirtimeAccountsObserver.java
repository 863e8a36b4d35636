/*
 * Stores each new account list on the fragment and then fills the wallet selector from it, unless
 * the list is non-empty and its last account has id 1002. fragment.accounts is assigned before
 * that check, so an early return still leaves the new list on the fragment.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import java.util.List;


public final class AirtimeAccountsObserver implements Observer {
    public final BuyAirtimeFragment fragment;

    public AirtimeAccountsObserver(BuyAirtimeFragment buyAirtimeFragment) {
        this.fragment = buyAirtimeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BuyAirtimeFragment fragment = this.fragment;
        // The cast throws ClassCastException if the observed value is not an AccountList.
        AccountList list = (AccountList) obj;
        // Skip the dropdown setup when the last account has id 1002
        if ((fragment.accounts = list.getAccounts()).size() != 0) {
            List<Account> accounts = fragment.accounts;
            if (accounts.get(accounts.size() - 1).getAccountId() == 1002) {
                return;
            }
        }
        // An empty list also reaches this call, so the selector is set up with no accounts.
        fragment.setupAccountSelector(fragment.binding.atvAirtimeFragWalletSelector, fragment.accounts);
    }
}
