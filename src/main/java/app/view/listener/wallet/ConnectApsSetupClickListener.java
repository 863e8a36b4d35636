/*
 * Click handler that fills the fragment's apiClient and requestFactory, each from the fragment's
 * context, only where they are null, and then calls addAccount. This way addAccount runs with both
 * set, and instances that already exist are reused.
 */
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
        if (fragment.apiClient == null) {
            Context context = fragment.requireContext();
            fragment.apiClient = new PreferenceStore(context);
        }
        if (fragment.requestFactory == null) {
            fragment.requestFactory = new HesabEncryptor(fragment.requireContext());
        }
        fragment.addAccount();
    }
}
