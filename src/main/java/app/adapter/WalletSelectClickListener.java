/*
 * Handles a card's change-PIN button. It forwards the account and position captured by
 * WalletCardClickListener to WalletFragment.showChangePinDialog, taking the fragment from the
 * adapter's listener as a WalletFragmentHolder.
 */
package app.adapter;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.view.View;

import app.view.listener.wallet.WalletFragmentHolder;

public final class WalletSelectClickListener implements View.OnClickListener {
    public final WalletAccountAdapter adapter;
    public final Account account;
    /**
     * This is the position from the action-mode tap, not re-read when this button is clicked.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        WalletAccountAdapter walletAccountAdapter = this.adapter;
        Account account2 = this.account;
        int i = this.position;
        WalletFragment.showChangePinDialog(((WalletFragmentHolder) walletAccountAdapter.listener).fragment, account2, i);
    }

    public WalletSelectClickListener(WalletAccountAdapter walletAccountAdapter, Account account2, int i) {
        this.adapter = walletAccountAdapter;
        this.account = account2;
        this.position = i;
    }
}
