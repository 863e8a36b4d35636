/*
 * Stores each emitted account on the transfer fragment and touches nothing else. Unlike
 * AccountSelectionObserver, it leaves the mask, icon and fragment.amountLimit as they were.
 */
package app.transfer.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import androidx.lifecycle.Observer;

public final class SelectedAccountStoreObserver implements Observer {
  public final TransferFragment fragment;

  public SelectedAccountStoreObserver(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onChanged(Object it) {
    fragment.account = (Account) it;
  }
}
