/*
 * Stores the observed account in the fragment's paymentAccount, replacing the previous one. A null
 * emission sets the field to null.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;

public final class ApsAccountObserver implements androidx.lifecycle.Observer {
    public final AddApsMoneyFragment fragment;

    public ApsAccountObserver(AddApsMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        fragment.paymentAccount = (Account) object;
    }
}
