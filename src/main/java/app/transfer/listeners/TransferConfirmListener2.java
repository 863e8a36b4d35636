/*
 * Bridges an account-selection dialog to TransferFragment. When the user picks an account, both
 * the chosen account and the dialog itself are passed to submitTransfer, so the fragment receives
 * the dialog along with the account.
 */
package app.transfer.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;

public final class TransferConfirmListener2 implements AccountSelectionListener {
    public final TransferFragment fragment;

    public TransferConfirmListener2(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override
    public final void onAccountSelected(Account account, Dialog dialog) {
        TransferFragment transferFragment = this.fragment;
        transferFragment.submitTransfer(account, dialog);
    }
}
