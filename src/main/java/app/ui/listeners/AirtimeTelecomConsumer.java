/*
 * Takes one emitted telecom, logs it, and copies its minimum and maximum amounts into the
 * fragment's range fields.
 */
package app.ui.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.util.Log;


public final class AirtimeTelecomConsumer implements Consumer<HesabConfig.Telecom> {
    public final BuyAirtimeFragment fragment;

    public AirtimeTelecomConsumer(BuyAirtimeFragment buyAirtimeFragment) {
        this.fragment = buyAirtimeFragment;
    }

    @Override
    public final void accept(HesabConfig.Telecom obj) {
        BuyAirtimeFragment fragment = this.fragment;
        HesabConfig.Telecom telecom = obj;
        Log.i("AirtimeFrag", "calculateRangeForTelecome: " + telecom.toString());
        // Both bounds come from the same telecom. A later emission overwrites both, so the range
        // always belongs to one telecom.
        fragment.minAmount = telecom.getMinAmount();
        fragment.maxAmount = telecom.getMaxAmount();
    }
}
