/*
 * Rebuilds an account dropdown whenever the observed account list changes. For each non-null list
 * it installs a new spinner adapter and shows the default account as the hint. It posts that
 * account as the selected one, then installs a click listener bound to the same list, so later
 * taps map positions onto the newest data. A null value leaves the dropdown as it is.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.widget.ArrayAdapter;

import app.adapter.AccountSpinnerAdapter;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class AccountListObserver implements Observer {
    public final HesabBaseFragment fragment;
    public final MaterialAutoCompleteTextView accountDropdown;

    @Override
    public final void onChanged(Object obj) {
        HesabBaseFragment fragment = this.fragment;
        MaterialAutoCompleteTextView accountDropdown = this.accountDropdown;
        AccountList accountList = (AccountList) obj;

        if (accountList != null) {
            ArrayAdapter<Account> arrayAdapter = new AccountSpinnerAdapter(fragment.requireContext(), R.layout.item_wallet_selector, accountList.getAccounts());
            accountDropdown.setAdapter(arrayAdapter);
            for (int index = 0; index < accountList.getAccounts().size(); index++) {
                // The loop does not stop at a match, so if several accounts carry the flag 1, each
                // one is posted and the last one's text stays as the hint.
                if (accountList.getAccounts().get(index).getDefaultAccount() == 1) {
                    accountDropdown.setHint(arrayAdapter.getItem(index).toString());
                    fragment.selectedAccount.postValue(accountList.getAccounts().get(index));
                }
            }

            accountDropdown.setOnItemClickListener(new AccountListItemClickListener(fragment, accountList));

        }
    }

    public AccountListObserver(HesabBaseFragment fragment, MaterialAutoCompleteTextView accountDropdown) {
        this.fragment = fragment;
        this.accountDropdown = accountDropdown;
    }
}
