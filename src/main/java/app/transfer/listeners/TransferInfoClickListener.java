/*
 * On click, opens an info dialog showing the localized transfer explanation; the fragment's state
 * is left unchanged.
 */
package app.transfer.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.view.View;

import app.dialogs.InfoDialog;

public final class TransferInfoClickListener implements View.OnClickListener {
  public final TransferFragment fragment;

  public TransferInfoClickListener(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View it) {
    TransferFragment fragment = this.fragment;
    new InfoDialog(fragment.requireContext(), fragment.resources.getString(R.string.info_transfer)).show();
  }
}
