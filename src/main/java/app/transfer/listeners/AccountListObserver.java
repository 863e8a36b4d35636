/*
 * Reacts to each new account list by storing it on the transfer fragment, appending a card-swipe
 * entry built from localized strings and a server image URL, and then rebuilding the wallet
 * selector from the fragment's list. The selector is rebuilt only when an entry was appended, so a
 * list that already ends with account 1001 returns early and leaves the selector unchanged.
 */
package app.transfer.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import app.network2.HesabApiFactory;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AccountListObserver implements Observer {
  public final TransferFragment fragment;

  public AccountListObserver(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onChanged(Object it) {
    TransferFragment fragment = this.fragment;
    AccountList list = (AccountList) it;
    List<Account> accounts;
    Account account;
    // appends the card-swipe pseudo-account (1001) unless it is already last
    if ((fragment.accounts = list.getAccounts()).size() == 0) {
      accounts = fragment.accounts;
      account = new Account(1001, fragment.resources.getString(R.string.use_direct_card_payment),
          fragment.resources.getString(R.string.card_swipe),
          HesabApiFactory.getBaseUrl(fragment.requireContext()) + "images/business_category/mpos.png");
    } else {
      List<Account> current = fragment.accounts;
      if (current.get(current.size() - 1).getAccountId() == 1001) {
        return;
      }
      accounts = fragment.accounts;
      account = new Account(1001, fragment.resources.getString(R.string.use_direct_card_payment),
          fragment.resources.getString(R.string.card_swipe),
          HesabApiFactory.getBaseUrl(fragment.requireContext()) + "images/business_category/mpos.png");
    }
    // The entry is added to the same list object that fragment.accounts holds, which is the list
    // setupAccountSelector receives next.
    accounts.add(account);
    fragment.setupAccountSelector(fragment.binding.walletSelector, fragment.accounts);
  }
}
