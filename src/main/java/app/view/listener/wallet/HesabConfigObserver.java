/*
 * LiveData observer that copies the bank limits from each new config onto the cash-in fragment,
 * where CashInAccountObserver reads them to pick a limit.
 */
package app.view.listener.wallet;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.CashInFragment;

public final class HesabConfigObserver implements androidx.lifecycle.Observer {
    public final CashInFragment fragment;

    public HesabConfigObserver(CashInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        HesabConfig config = (HesabConfig) o;
        fragment.bankLimits = config.getBankLimits();
    }
}
