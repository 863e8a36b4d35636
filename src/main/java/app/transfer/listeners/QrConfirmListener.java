/*
 * Forwards the account and dialog from the card-swipe dialog to the QR fragment's confirmTransfer.
 * QrSubmitClickListener creates this listener only for the 1001 entry, after audio and phone-state
 * permissions are granted.
 */
package app.transfer.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transfer.TransferByQrFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;

public final class QrConfirmListener implements AccountSelectionListener {
  public final TransferByQrFragment fragment;

  public QrConfirmListener(TransferByQrFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onAccountSelected(Account account, Dialog dialog) {
    TransferByQrFragment fragment = this.fragment;
    fragment.confirmTransfer(account, dialog);
  }
}
