/*
 * Reacts to a newly selected account on the airtime screen by storing it on the fragment, clearing
 * the typed amount, and switching the exchange-rate label by the account's currency id. For
 * currency id 2 it shows the label and registers a fresh exchange observer on the activity view
 * model's config, tied to the fragment's view lifecycle. For any other id it detaches the
 * fragment's currency text watcher and hides the label.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import af.hesab.app.MainActivity;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.util.Log;
import android.view.View;

/**
 * Monitors account change in airtime screen.
 */
public final class AccountChangedObserver implements Observer {

    public final BuyAirtimeFragment fragment;

    /**
     * Remembers the observer this instance last registered, so it can be removed before a new one
     * is added and observers do not pile up on the same config.
     */
    private BuyAirtimeExchangeObserver exchangeObserver;

    public AccountChangedObserver(BuyAirtimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BuyAirtimeFragment frag = this.fragment;
        // The cast assumes every emitted value is an Account; any other type throws
        // ClassCastException.
        Account account = (Account) obj;
        frag.airtimeAccount = account;
        frag.amountInput.getEditableText().clear();
        Log.i("AirtimeFrag", "calculateExchangeRate: " + account.getCurrencyId());
        if (account.getCurrencyId() == 2) {
            frag.exchangeRateText.setVisibility(View.VISIBLE);
            MainActivity activity = (MainActivity) frag.requireActivity();
            if (this.exchangeObserver != null) {
                activity.viewModel.config.removeObserver(this.exchangeObserver);
            }
            this.exchangeObserver = new BuyAirtimeExchangeObserver(frag);
            activity.viewModel.config.observe(frag.getViewLifecycleOwner(), this.exchangeObserver);
        } else {
            // Removal is skipped while no watcher has been set on the fragment.
            if (frag.currencyTextWatcher != null) {
                frag.amountInput.removeTextChangedListener(frag.currencyTextWatcher);
            }
            frag.exchangeRateText.setVisibility(View.INVISIBLE);
        }
    }
}
