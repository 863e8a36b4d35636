package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.ConnectAPSFragment;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;

import android.view.View;

/**
 * Creates the preference store and encryptor on first use and reuses them, so connectAps always
 * has both available.
 */
public final class ConnectApsInitListener implements View.OnClickListener {
    public final ConnectAPSFragment fragment;
    @Override
    public final void onClick(final View view) {
        ConnectAPSFragment fragment = this.fragment;
        if (fragment.preferenceStore == null) {
            fragment.preferenceStore = new PreferenceStore(fragment.u0());
        }
        if (fragment.encryptor == null) {
            fragment.encryptor = new HesabEncryptor(fragment.u0());
        }
        fragment.connectAps();
    }

    public ConnectApsInitListener(ConnectAPSFragment fragment) {
        this.fragment = fragment;
    }
}
