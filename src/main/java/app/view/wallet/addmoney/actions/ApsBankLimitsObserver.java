/*
 * LiveData observer that applies the APS router's AFN add-money limits from the app config to the
 * APS add-money fragment. Each change copies the minimum and maximum into the fragment's own
 * fields. It also copies them into the currency input, so the input and the submit check see one
 * range.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;
import androidx.lifecycle.Observer;

public final class ApsBankLimitsObserver implements Observer {
    public final AddApsMoneyFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AddApsMoneyFragment addApsMoneyFragment = this.fragment;
        HesabConfig hesabConfig = (HesabConfig) obj;
        // A null config, or one without bank limits, changes nothing and leaves the earlier limits
        // in place.
        if (hesabConfig != null && hesabConfig.getBankLimits() != null) {
            HesabConfig.BankLimits bankLimits = hesabConfig.getBankLimits();
            addApsMoneyFragment.minAmount = bankLimits.getApsRouterId().getAddMoney().getAmountAFN().getMinAmount();
            float maxAmount = bankLimits.getApsRouterId().getAddMoney().getAmountAFN().getMaxAmount();
            addApsMoneyFragment.maxAmount = maxAmount;
            CurrencyEditText currencyEditText = addApsMoneyFragment.currencyInput;
            // The input takes its minimum from the fragment field assigned just above, so the
            // input and the fragment stay in step.
            currencyEditText.minimumAmount = addApsMoneyFragment.minAmount;
            currencyEditText.maxAmount = maxAmount;
        }
    }

    public ApsBankLimitsObserver(AddApsMoneyFragment addApsMoneyFragment) {
        this.fragment = addApsMoneyFragment;
    }
}
