/*
 * Dismiss callback that forwards the owner PinChangeCallback's fragment, together with the stored
 * account and position, to WalletFragment.updateAccount when the dialog is dismissed.
 */
package app.view.listener.wallet;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.callbacks.DismissListener;

public final class WalletAccountSyncAction implements DismissListener {
    public final PinChangeCallback owner;
    public final Account account;
    public final int position;
    @Override
    public final void onDismiss() {
        WalletFragment.updateAccount(this.owner.walletFragment, this.account, this.position);
    }

    public WalletAccountSyncAction(PinChangeCallback owner, Account account, int position) {
        this.owner = owner;
        this.account = account;
        this.position = position;
    }
}
