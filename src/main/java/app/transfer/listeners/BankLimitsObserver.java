/*
 * Copies the bank limits from each config update onto the transfer fragment, where
 * AccountSelectionObserver reads them to choose fragment.amountLimit.
 */
package app.transfer.listeners;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import androidx.lifecycle.Observer;

public final class BankLimitsObserver implements Observer {
  public final TransferFragment fragment;

  public BankLimitsObserver(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onChanged(Object it) {
    TransferFragment fragment = this.fragment;
    HesabConfig config = (HesabConfig) it;
    fragment.bankLimits = config.getBankLimits();
  }
}
