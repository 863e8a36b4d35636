/*
 * LiveData observer for the Stripe add-money fragment. On each config change it updates the
 * exchange rates. It then streams the configured bank fees through a filter to a BankFeeObserver
 * for that fragment. Nothing happens when the config or its bank fee list is null.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import androidx.lifecycle.Observer;

public final class StripeConfigObserver2 implements Observer {
    public final AddStripeMoneyFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AddStripeMoneyFragment addStripeMoneyFragment = this.fragment;
        HesabConfig hesabConfig = (HesabConfig) obj;
        if (hesabConfig != null && hesabConfig.getBankFees() != null) {
            // Missing exchange rates leave the previously stored rates in place.
            if (hesabConfig.getExchangeRates() != null) {
                addStripeMoneyFragment.exchangeRates = hesabConfig.getExchangeRates();
            }
            // Filter the configured bank fees off the main thread and deliver them on the main thread
            io.reactivex.rxjava3.core.Observable.fromIterable(hesabConfig.getBankFees()).filter(StripeBankFeeFilter.INSTANCE).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BankFeeObserver(addStripeMoneyFragment));
        }
    }

    public StripeConfigObserver2(AddStripeMoneyFragment addStripeMoneyFragment) {
        this.fragment = addStripeMoneyFragment;
    }
}
