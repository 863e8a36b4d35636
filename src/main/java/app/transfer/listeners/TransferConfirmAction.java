/*
 * When its onDismiss fires, gets the fragment from the payment callback's getFragment and passes
 * the captured account and dialog to submitTransfer. Both values are fixed at construction, so the
 * submitted ones are those from when the action was created.
 */
package app.transfer.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.app.Dialog;

import app.callbacks.DismissListener;

public final class TransferConfirmAction implements DismissListener {
  public final TransferFragment.PaymentCallback callback;

  public final Account account;

  public final Dialog dialog;

  public TransferConfirmAction(TransferFragment.PaymentCallback callback, Account account, Dialog dialog) {
    this.callback = callback;
    this.account = account;
    this.dialog = dialog;
  }

  @Override public final void onDismiss() {
    TransferFragment fragment = callback.getFragment();
    fragment.submitTransfer(account, dialog);
  }
}
