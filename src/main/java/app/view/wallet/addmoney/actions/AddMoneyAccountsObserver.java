/*
 * Observes a list of available accounts and passes each element, in list order, to the add-money
 * adapter's addAccounts. The adapter is not cleared here before the elements are added.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.view.fragment.wallet.addMoney.AddMoneyFragment;

import java.util.List;

public final class AddMoneyAccountsObserver implements androidx.lifecycle.Observer {
    public final AddMoneyFragment fragment;

    public AddMoneyAccountsObserver(AddMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        List list = (List) object;
        for (int i = 0; i < list.size(); i++) {
            fragment.adapter.addAccounts((AvailableAccounts) list.get(i));
        }
    }
}
