/*
 * Attaches a currency text watcher to the airtime amount field once exchange rates are available.
 * A null configuration or missing rates make it return early. Otherwise the buy rate goes into a
 * CurrencyTextWatcher that is stored on the fragment.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.widget.EditText;

public final class BuyAirtimeExchangeObserver implements Observer {
    public final BuyAirtimeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        BuyAirtimeFragment fragment = this.fragment;
        HesabConfig hesabConfig = (HesabConfig) obj;
        if (hesabConfig == null) return;

        HesabConfig.ExchangeRates exchangeRates = hesabConfig.getExchangeRates();
        if (exchangeRates == null) return;

        EditText amountInput = fragment.amountInput;
        float buyRate = exchangeRates.getBuy();
        // The watcher is created once and reused
        if (fragment.currencyTextWatcher == null) {
            // The rate is fixed when the watcher is created, so a later configuration with a
            // different buy rate reuses the existing watcher with the old rate.
            fragment.currencyTextWatcher = new CurrencyTextWatcher(fragment, buyRate);
        }
        amountInput.addTextChangedListener(fragment.currencyTextWatcher);
    }

    public BuyAirtimeExchangeObserver(BuyAirtimeFragment fragment) {
        this.fragment = fragment;
    }
}
