/*
 * When onDismiss fires, rebuilds the transfer screen through setupViews, as QrCancelListener does
 * for the QR screen.
 */
package app.transfer.listeners;

import af.hesab.app.view.fragment.transfer.TransferFragment;

import app.callbacks.DismissListener;

public final class TransferRetryListener implements DismissListener {
  public final TransferFragment fragment;

  public TransferRetryListener(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onDismiss() {
    TransferFragment fragment = this.fragment;
    fragment.setupViews();
  }
}
