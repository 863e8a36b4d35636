/*
 * Handles toolbar menu clicks. With camera permission it navigates to the QR scan destination with
 * payType in the arguments; without it, it requests the camera permission under code 1005 and
 * stays on the screen. It returns true for every item, so each menu click is consumed and takes
 * this path.
 */
package app.transfer.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.R;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;

import java.util.HashMap;

public final class TransferMenuItemListener implements Toolbar.OnMenuItemClickListener {
  public final TransferFragment fragment;

  public TransferMenuItemListener(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final boolean onMenuItemClick(MenuItem it) {
    TransferFragment fragment = this.fragment;
    if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
      NavController controller = Navigation.findNavController(fragment.binding.motionLayout);
      HashMap map = new HashMap<>();
      map.put("payType", 4);
      Bundle bundle = new Bundle();
      // The map always contains payType, so the fallback of 1 is never used and the bundle carries
      // 4.
      bundle.putInt("payType", map.containsKey("payType") ? ((Integer) map.get("payType")).intValue() : 1);
      controller.navigate(R.id.actionTransferToQrScan, bundle, null);
    } else {
      fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1005);
    }
    return true;
  }
}
