/*
 * Reacts to a newly observed account list by making sure the direct card payment entry (id 1001)
 * ends the fragment's account items, then rebuilds the wallet selector from those items. The
 * fragment's accountItems field takes the list from the observed value and is then appended to in
 * place. Both the add and the selector setup act on that same field.
 */
package app.fenneRen.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import app.network2.HesabApiFactory;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AccountListObserver implements Observer {
    public final PaySingleStoreFragment fragment;

    public AccountListObserver(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        PaySingleStoreFragment fragment = this.fragment;
        AccountList accountList = (AccountList) data;
        fragment.accountItems = accountList.getAccounts();
        List<Account> accounts = fragment.accountItems;


        // An empty list still gets the card entry, so on this path the selector is built with at
        // least one choice.
        if (accounts.size() == 0) {
            fragment.accountItems.add(new Account(1001, fragment.getResources().getString(R.string.use_direct_card_payment), fragment.getResources().getString(R.string.card_swipe), HesabApiFactory.getBaseUrl(fragment.requireContext()) + "images/business_category/mpos.png", 2));
        } else {
            accounts = fragment.accountItems;
            // The direct card payment entry is already the last one
            if (accounts.get(accounts.size() - 1).getAccountId() == 1001) {
                // Returning here skips setupAccountSelector, so a repeated emission with the entry
                // already last neither adds a second copy nor rebuilds the selector.
                return;
            }

            fragment.accountItems.add(new Account(1001, fragment.getResources().getString(R.string.use_direct_card_payment), fragment.getResources().getString(R.string.card_swipe), HesabApiFactory.getBaseUrl(fragment.requireContext()) + "images/business_category/mpos.png", 2));

        }
        fragment.setupAccountSelector(fragment.binding.atvAirtimeFragWalletSelector, fragment.accountItems);
    }
}
