/*
 * Account selection callback for the wallet screen that, when an account is chosen in a dialog,
 * updates the balance on the held wallet fragment for the account and list position captured when
 * this callback was built.
 */
package app.view.listener.wallet;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;

public final class WalletAccountDialogCallback implements AccountSelectionListener {
    public final WalletFragmentHolder holder;
    public final Account account;
    public final int position;

    public WalletAccountDialogCallback(WalletFragmentHolder walletFragmentHolder, Account account, int position) {
        this.holder = walletFragmentHolder;
        this.account = account;
        this.position = position;
    }

    @Override
    public final void onAccountSelected(Account selectedAccount, Dialog dialog) {
        WalletFragmentHolder walletFragmentHolder = this.holder;
        Account heldAccount = this.account;
        int heldPosition = this.position;
        WalletFragment.updateBalance(walletFragmentHolder.fragment, heldAccount, dialog, heldPosition);
    }
}
