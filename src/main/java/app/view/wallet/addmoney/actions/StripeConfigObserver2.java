package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import i.q.g0;

/**
 * Observer for the configuration. It does nothing unless both the config and its bank fees are
 * present, so the exchange rates also stay as they were without bank fees.
 */
public final class StripeConfigObserver2 implements g0 {
    public final AddStripeMoneyFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AddStripeMoneyFragment addStripeMoneyFragment = this.fragment;
        HesabConfig hesabConfig = (HesabConfig) obj;
        if (hesabConfig != null && hesabConfig.getBankFees() != null) {
            if (hesabConfig.getExchangeRates() != null) {
                // Exchange rates are replaced only when the config carries them; otherwise the
                // fragment keeps its earlier rates.
                addStripeMoneyFragment.exchangeRates = hesabConfig.getExchangeRates();
            }
            // Filter the configured bank fees off the main thread and deliver them on the main thread
            l.b.a.b.f_2.b(hesabConfig.getBankFees()).a(StripeBankFeeFilter.INSTANCE).c(l.b.a.g.a.b_3).g(l.b.a.a.a.b.a()).e(new BankFeeObserver(addStripeMoneyFragment));
        }
    }

    public StripeConfigObserver2(AddStripeMoneyFragment addStripeMoneyFragment) {
        this.fragment = addStripeMoneyFragment;
    }
}
