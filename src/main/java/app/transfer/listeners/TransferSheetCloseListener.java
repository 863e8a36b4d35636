/*
 * Sets the motion layout's progress to 0, the start of its transition, then calls updateStepViews
 * so the step views reflect the reset layout.
 */
package app.transfer.listeners;

import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.view.View;

public final class TransferSheetCloseListener implements View.OnClickListener {
  public final TransferFragment fragment;

  public TransferSheetCloseListener(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View it) {
    TransferFragment fragment = this.fragment;
    fragment.motionLayout.setProgress(0.0F);
    fragment.updateStepViews();
  }
}
