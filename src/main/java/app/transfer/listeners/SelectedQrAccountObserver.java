/*
 * Stores each emitted account on the QR transfer fragment and leaves currencyCode and the amount
 * icon unchanged, unlike QrAccountObserver.
 */
package app.transfer.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transfer.TransferByQrFragment;

import androidx.lifecycle.Observer;

public final class SelectedQrAccountObserver implements Observer {
  public final TransferByQrFragment fragment;

  public SelectedQrAccountObserver(TransferByQrFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onChanged(Object it) {
    fragment.account = (Account) it;
  }
}
