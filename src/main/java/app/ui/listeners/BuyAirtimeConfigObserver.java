/*
 * Copies the telecom list from each new configuration value into the airtime fragment's telecoms
 * field, replacing whatever was stored there before.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

public final class BuyAirtimeConfigObserver implements Observer {
    public final BuyAirtimeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        BuyAirtimeFragment fragment = this.fragment;
        HesabConfig hesabConfig = (HesabConfig) obj;

        fragment.telecoms = hesabConfig.getTelecoms();
    }

    public BuyAirtimeConfigObserver(BuyAirtimeFragment fragment) {
        this.fragment = fragment;
    }
}
