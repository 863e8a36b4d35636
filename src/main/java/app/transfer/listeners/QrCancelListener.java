/*
 * When its onDismiss fires, resets the QR transfer screen by running the fragment's setupViews
 * again.
 */
package app.transfer.listeners;

import af.hesab.app.view.fragment.transfer.TransferByQrFragment;

import app.callbacks.DismissListener;

public final class QrCancelListener implements DismissListener {
  public final TransferByQrFragment fragment;

  public QrCancelListener(TransferByQrFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onDismiss() {
    TransferByQrFragment fragment = this.fragment;
    fragment.setupViews();
  }
}
