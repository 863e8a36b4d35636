/*
 * Applies a new HesabConfig to the AIB add-money fragment. Bank-fee entries are narrowed by
 * AibBankPredicate on the io scheduler and handed to AibFeesSubscriber on the main thread, and
 * exchange rates are copied onto the fragment. A null config, or a null part of it, is skipped.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

import java.util.Objects;

public final class AibConfigObserver implements androidx.lifecycle.Observer {
    public final AddAibMoneyFragment fragment;

    public AibConfigObserver(AddAibMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HesabConfig hesabConfig = (HesabConfig) obj;
        AddAibMoneyFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        if (hesabConfig != null) {
            // With no fee list no subscription is made, so AibFeesSubscriber does not run for this
            // config.
            if (hesabConfig.getBankFees() != null) {
                io.reactivex.rxjava3.core.Observable.fromIterable(hesabConfig.getBankFees())
                        .filter(AibBankPredicate.INSTANCE)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new AibFeesSubscriber(fragment));
            }
            // Overwritten only when present, so a config without rates keeps whatever the fragment
            // held before.
            if (hesabConfig.getExchangeRates() != null) {
                fragment.exchangeRates = hesabConfig.getExchangeRates();
            }
        }
    }
}
