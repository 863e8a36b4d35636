/*
 * Handles the QR screen's up button. It pops the back stack through the clicked view's nav
 * controller, then hides the soft keyboard using the fragment's container view.
 */
package app.transfer.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.transfer.TransferByQrFragment;

import android.view.View;

import app.util.AppUtils;

public final class QrNavigateUpListener implements View.OnClickListener {
  public final TransferByQrFragment fragment;

  public QrNavigateUpListener(TransferByQrFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View it) {
    TransferByQrFragment fragment = this.fragment;
    Navigation.findNavController(it).navigateUp();
    AppUtils.hideKeyboard(fragment.binding.container);
  }
}
