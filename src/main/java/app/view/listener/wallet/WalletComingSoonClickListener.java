/*
 * Click handler that shows a coming-soon toast at the top of the screen for wallet features that
 * do nothing else yet.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.view.View;

import app.util.AppUtils;

public final class WalletComingSoonClickListener implements View.OnClickListener {
    public final WalletFragment fragment;

    public WalletComingSoonClickListener(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletFragment walletFragment = this.fragment;
        // The text comes from the fragment's resources field and 0 is passed as the last argument;
        // requireContext throws if the fragment is detached.
        AppUtils.showToastTop(walletFragment.requireContext(), walletFragment.resources.getString(R.string.coming_soon), 0);
    }
}
