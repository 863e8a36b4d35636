/*
 * LiveData observer that, each time the app config changes, copies the card router's AFN add-money
 * limits into fields of the AIB add-money fragment.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import androidx.lifecycle.Observer;

public final class AibConfigObserver2 implements Observer {
    public final AddAibMoneyFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AddAibMoneyFragment addAibMoneyFragment = this.fragment;
        HesabConfig hesabConfig = (HesabConfig) obj;
        // A null config, or one without bank limits, leaves the fragment's earlier values
        // untouched; the nested limit objects are read without further null checks.
        if (hesabConfig != null && hesabConfig.getBankLimits() != null) {
            HesabConfig.BankLimits bankLimits = hesabConfig.getBankLimits();
            addAibMoneyFragment.maxAmount = bankLimits.getCardRouterId().getAddMoney().getAmountAFN().getMinAmount();
            addAibMoneyFragment.maxFee = bankLimits.getCardRouterId().getAddMoney().getAmountAFN().getMaxAmount();
        }
    }

    public AibConfigObserver2(AddAibMoneyFragment addAibMoneyFragment) {
        this.fragment = addAibMoneyFragment;
    }
}
