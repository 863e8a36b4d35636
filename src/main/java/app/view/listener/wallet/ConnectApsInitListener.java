/*
 * Click handler that makes sure the ConnectAPSFragment has its PreferenceStore and HesabEncryptor,
 * then calls fragment.addAccount().
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.ConnectAPSFragment;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;

import android.view.View;

public final class ConnectApsInitListener implements View.OnClickListener {
    public final ConnectAPSFragment fragment;
    @Override
    public final void onClick(final View view) {
        ConnectAPSFragment fragment = this.fragment;
        // Each helper is created only if still null, so repeated clicks reuse the first instances.
        // Both are set before addAccount runs.
        if (fragment.apiClient == null) {
            fragment.apiClient = new PreferenceStore(fragment.requireContext());
        }
        if (fragment.requestFactory == null) {
            fragment.requestFactory = new HesabEncryptor(fragment.requireContext());
        }
        fragment.addAccount();
    }

    public ConnectApsInitListener(ConnectAPSFragment fragment) {
        this.fragment = fragment;
    }
}
