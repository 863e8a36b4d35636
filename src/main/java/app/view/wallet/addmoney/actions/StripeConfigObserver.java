/*
 * Copies the minimum and maximum AFN add-money limits for the card router from a new HesabConfig
 * onto the Stripe fragment, storing the minimum in rate and the maximum in convertedAmount.
 * StripeSubmitClickListener later uses those two fields as the allowed amount range.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;

import java.util.Objects;

public final class StripeConfigObserver implements androidx.lifecycle.Observer {
    public final AddStripeMoneyFragment fragment;

    public StripeConfigObserver(AddStripeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HesabConfig hesabConfig = (HesabConfig) obj;
        AddStripeMoneyFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // A null config or null limits leaves the previous values in place.
        if (hesabConfig != null && hesabConfig.getBankLimits() != null) {
            HesabConfig.BankLimits bankLimits = hesabConfig.getBankLimits();
            fragment.rate = bankLimits.getCardRouterId().getAddMoney().getAmountAFN().getMinAmount();
            fragment.convertedAmount = bankLimits.getCardRouterId().getAddMoney().getAmountAFN().getMaxAmount();
        }
    }
}
