/*
 * Opens the QR code dialog for the tapped wallet account. It looks up the account at the holder's
 * current adapter position in the adapter's account list. That account goes to
 * WalletFragment.showQrCodeDialog, together with the fragment held by the adapter's
 * WalletFragmentHolder listener.
 */
package app.adapter;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.view.View;

import app.callbacks.StatusMarker;
import app.view.listener.wallet.WalletFragmentHolder;

public final class WalletAccountClickListener implements View.OnClickListener {
    public final WalletAccountAdapter.WalletViewHolder wallet;

    public WalletAccountClickListener(WalletAccountAdapter.WalletViewHolder wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onClick(final View v) {
        // The position is read at click time, so it follows any list changes made after the row
        // was bound.
        final Account account = this.wallet.adapter.accountList.getAccounts().get(this.wallet.getAdapterPosition());
        int selectedPosition = this.wallet.getAdapterPosition();
        final StatusMarker listener = this.wallet.adapter.listener;
        // The cast requires the adapter's listener to be a WalletFragmentHolder.
        final WalletFragment fragment = ((WalletFragmentHolder) listener).fragment;
        WalletFragment.showQrCodeDialog(fragment, account);
    }
}
