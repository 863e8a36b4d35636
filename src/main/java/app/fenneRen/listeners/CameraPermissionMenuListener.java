/*
 * Toolbar menu handler for FenneRenCategoryFragment that opens the QR scanner destination when
 * camera access is granted, and otherwise asks the user for that permission.
 */
package app.fenneRen.listeners;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import af.hesab.app.R;
import af.hesab.app.view.fragment.fenneRen.FenneRenCategoryFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import java.util.HashMap;

public final class CameraPermissionMenuListener implements Toolbar.OnMenuItemClickListener {
    public final FenneRenCategoryFragment fragment;

    public CameraPermissionMenuListener(FenneRenCategoryFragment fenneRenCategoryFragment) {
        this.fragment = fenneRenCategoryFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FenneRenCategoryFragment fragment = this.fragment;
        // Open the scanner when the camera permission is granted, otherwise ask for it
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
            // The controller is found from the binding's root view, so the fragment's view must
            // exist when the item is clicked.
            NavController controller = Navigation.findNavController(fragment.binding.getRoot());
            HashMap map = new HashMap<>();
            map.put("payType", 3);
            Bundle bundle = new Bundle();
            // The map always holds 3 here, so the default of 1 is never used and the scanner
            // always receives payType 3.
            bundle.putInt("payType", map.containsKey("payType") ? ((Integer) map.get("payType")).intValue() : 1);
            controller.navigate(R.id.actionFenneRenCatsToScanner, bundle, null);
        } else {
            // Request code 1005 lets the fragment's permission result handling recognize this
            // request. Nothing is navigated here after a later grant.
            fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1005);
        }
        // Every click is reported as handled, whichever menu item was tapped.
        return true;
    }
}
