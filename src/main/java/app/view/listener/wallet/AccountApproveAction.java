/*
 * Defers a wallet balance update until a dialog is dismissed. The account, dialog and position
 * captured at construction are handed unchanged to the static WalletFragment.updateBalance,
 * together with the fragment held by the owning AccountUpdateCallback.
 */
package app.view.listener.wallet;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.callbacks.DismissListener;

import android.app.Dialog;

public final class AccountApproveAction implements DismissListener {
    public final AccountUpdateCallback owner;
    public final Account account;
    public final Dialog dialog;
    public final int position;
    @Override
    public final void onDismiss() {
        // The fragment is read from owner when the dismiss happens, not at construction.
        WalletFragment.updateBalance(this.owner.walletFragment, this.account, this.dialog, this.position);
    }

    public AccountApproveAction(AccountUpdateCallback owner, Account account, Dialog dialog, int position) {
        this.owner = owner;
        this.account = account;
        this.dialog = dialog;
        this.position = position;
    }
}
