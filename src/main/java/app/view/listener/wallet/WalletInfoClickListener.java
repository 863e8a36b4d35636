/*
 * Shows an information dialog with the info_wallet string, read through the fragment's resources
 * field, each time the attached view is clicked. A fresh dialog is created on every click.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.dialogs.InfoDialog;

import android.view.View;

public final class WalletInfoClickListener implements View.OnClickListener {
    public final WalletFragment fragment;

    public WalletInfoClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new InfoDialog(fragment.requireContext(), fragment.resources.getString(R.string.info_wallet)).show();
    }
}
