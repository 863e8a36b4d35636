/*
 * LiveData observer that runs on each account change. It stores the new account on the cash-in
 * fragment, sets the description input mask and picks the cash-in amount limit from the fragment's
 * bank limits. bankLimits must already be set, as HesabConfigObserver does, before an account
 * arrives; otherwise the limit lookup throws NullPointerException.
 */
package app.view.listener.wallet;

import af.hesab.app.model.Account;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.CashInFragment;

public final class CashInAccountObserver implements androidx.lifecycle.Observer {
    public final CashInFragment fragment;

    public CashInAccountObserver(CashInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.account = (Account) o;
        HesabConfig.BankLimits.Amount amount;
        // Router 2 uses card numbers, the others wallet numbers; limits follow the currency
        if (fragment.account.getTransRouterId() == 2) {
            fragment.descriptionInput.setFormatStyle("**** **** **** ****");
            // Currency id 1 selects the AFN limit, and any other currency id selects the USD
            // limit.
            if (fragment.account.getCurrencyId() != 1) {
                amount = fragment.bankLimits.getApsRouterId().getCashIn().getAmountUSD();
            } else {
                amount = fragment.bankLimits.getApsRouterId().getCashIn().getAmountAFN();
            }
        } else {
            fragment.descriptionInput.setFormatStyle("*** *** ***");
            if (fragment.account.getCurrencyId() != 1) {
                amount = fragment.bankLimits.getWalletRouterId().getCashIn().getAmountUSD();
            } else {
                amount = fragment.bankLimits.getWalletRouterId().getCashIn().getAmountAFN();
            }
        }
        // Each account change replaces the previous limit.
        fragment.limitAmount = amount;
    }
}
