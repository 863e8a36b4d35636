/*
 * Keeps the QR transfer fragment's bankLimits current from each config update.
 * QrSubmitClickListener reads these to pick the QR-transfer range, so an update must have arrived
 * before the user submits an amount.
 */
package app.transfer.listeners;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.transfer.TransferByQrFragment;

import androidx.lifecycle.Observer;

public final class QrConfigObserver implements Observer {
  public final TransferByQrFragment fragment;

  public QrConfigObserver(TransferByQrFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Caches the limits, as BankLimitsObserver does for the transfer screen.
   */
  @Override public final void onChanged(Object it) {
    HesabConfig config = (HesabConfig) it;
    fragment.bankLimits = config.getBankLimits();
  }
}
