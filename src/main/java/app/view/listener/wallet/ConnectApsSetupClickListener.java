package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.ConnectApsPinBaseFragment;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;

import android.content.Context;
import android.view.View;

public final class ConnectApsSetupClickListener implements View.OnClickListener {
    public final ConnectApsPinBaseFragment fragment;

    public ConnectApsSetupClickListener(ConnectApsPinBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Makes sure preferenceStore and cryptoHelper are set before submitPin runs. Existing
        // instances are reused, not replaced.
        if (fragment.preferenceStore == null) {
            Context context = fragment.u0();
            fragment.preferenceStore = new PreferenceStore(context);
        }
        if (fragment.cryptoHelper == null) {
            fragment.cryptoHelper = new HesabEncryptor(fragment.u0());
        }
        fragment.submitPin();
    }
}
