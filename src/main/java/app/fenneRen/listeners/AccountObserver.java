/*
 * Keeps PaySingleStoreFragment's source account in sync with an observed value by casting each
 * emission to Account.
 */
package app.fenneRen.listeners;

import androidx.lifecycle.Observer;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;

public final class AccountObserver implements Observer {
    public final PaySingleStoreFragment fragment;

    public AccountObserver(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PaySingleStoreFragment fragment = this.fragment;
        // The account is stored in accountFrom before showAccount runs, so the fragment's field
        // already holds it while the account is displayed.
        fragment.showAccount(fragment.accountFrom = (Account) obj);
    }
}
