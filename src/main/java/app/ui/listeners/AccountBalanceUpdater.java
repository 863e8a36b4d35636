/*
 * Copies a fresh balance onto the matching entry of a fragment's live account list and publishes
 * the list again. The Runnable holds the fragment and the updated account, and run finds entries
 * by account id. Only the balance of an existing entry changes, and an account not already in the
 * list is never added.
 */
package app.ui.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.HesabBaseFragment;

import java.util.List;

public final class AccountBalanceUpdater implements Runnable {
    public final HesabBaseFragment fragment;
    public final Account account;

    @Override
    public final void run() {
        HesabBaseFragment fragment = this.fragment;
        Account account = this.account;

        // A null AccountList or a null accounts list makes run return without changing or posting
        // anything.
        if (fragment.accountListLiveData.getValue() != null && fragment.accountListLiveData.getValue().getAccounts() != null)
            for (int index = 0; index < fragment.accountListLiveData.getValue().getAccounts().size(); index++) {
                if (fragment.accountListLiveData.getValue().getAccounts().get(index).getAccountId() == account.getAccountId()) {
                    List<Account> list = fragment.accountListLiveData.getValue().getAccounts();
                    // The entry is changed in place inside the list already held by the live data,
                    // before that list is posted again.
                    list.get(index).setBalance(account.getBalance());
                    // The same list is wrapped in a new AccountList. The loop continues, so every
                    // matching id triggers its own postValue call.
                    fragment.accountListLiveData.postValue(new AccountList(list));
                }
            }
    }

    public AccountBalanceUpdater(HesabBaseFragment fragment, Account account) {
        this.fragment = fragment;
        this.account = account;
    }
}
