/*
 * Handles the transfer screen's up button. It pops the back stack through the clicked view's nav
 * controller, then hides the soft keyboard using the motion layout.
 */
package app.transfer.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.view.View;

import app.util.AppUtils;

public final class TransferNavigateUpListener implements View.OnClickListener {
  public final TransferFragment fragment;

  public TransferNavigateUpListener(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View it) {
    TransferFragment fragment = this.fragment;
    Navigation.findNavController(it).navigateUp();
    AppUtils.hideKeyboard(fragment.binding.motionLayout);
  }
}
