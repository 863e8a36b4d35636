/*
 * On click, dismisses the transfer fragment's memo dialog without a null check, so memoDialog must
 * already exist when the click arrives.
 */
package app.transfer.listeners;

import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
  public final TransferFragment fragment;

  public DialogDismissClickListener(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View it) {
    fragment.memoDialog.dismiss();
  }
}
