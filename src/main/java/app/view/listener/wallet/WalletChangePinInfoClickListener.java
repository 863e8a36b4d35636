/*
 * Click handler that shows an info dialog explaining how to change the PIN, with text from the
 * wallet fragment's resources.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.view.View;

import app.dialogs.InfoDialog;

import java.util.Objects;

public final class WalletChangePinInfoClickListener implements View.OnClickListener {
    public final WalletFragment fragment;

    public WalletChangePinInfoClickListener(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletFragment walletFragment = this.fragment;
        // A null fragment fails here with NullPointerException before requireContext, which throws
        // if the fragment is detached.
        Objects.requireNonNull(walletFragment);
        new InfoDialog(walletFragment.requireContext(), walletFragment.resources.getString(R.string.info_change_pin)).show();
    }
}
