package app.ui.listeners;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.util.Log;

import l.b.a.e.c;

public final class AirtimeTelecomConsumer implements c {
    public final BuyAirtimeFragment fragment;

    public AirtimeTelecomConsumer(BuyAirtimeFragment buyAirtimeFragment) {
        this.fragment = buyAirtimeFragment;
    }

    @Override
    public final void j(Object obj) {
        BuyAirtimeFragment fragment = this.fragment;
        // obj must be a HesabConfig.Telecom or the cast throws. Its min and max replace the
        // fragment's amount bounds on every emission.
        HesabConfig.Telecom telecom = (HesabConfig.Telecom) obj;
        Log.i("AirtimeFrag", "calculateRangeForTelecome: " + telecom.toString());
        fragment.minAmount = telecom.getMinAmount();
        fragment.maxAmount = telecom.getMaxAmount();
    }
}
