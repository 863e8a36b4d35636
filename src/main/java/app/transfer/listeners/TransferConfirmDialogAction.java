/*
 * Behaves the same as TransferConfirmAction: on onDismiss it gets the fragment from the payment
 * callback and passes the account and dialog captured at construction to submitTransfer.
 */
package app.transfer.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.app.Dialog;

import app.callbacks.DismissListener;

public final class TransferConfirmDialogAction implements DismissListener {
  public final TransferFragment.PaymentCallback callback;

  public final Account account;

  public final Dialog dialog;

  public TransferConfirmDialogAction(TransferFragment.PaymentCallback callback, Account account,
      Dialog dialog) {
    this.callback = callback;
    this.account = account;
    this.dialog = dialog;
  }

  @Override public final void onDismiss() {
    TransferFragment fragment = callback.getFragment();
    fragment.submitTransfer(account, dialog);
  }
}
