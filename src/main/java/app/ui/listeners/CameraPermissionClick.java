/*
 * On click, checks the camera runtime permission. If it is granted, navigates from the main screen
 * to the scanner with payType 3 in a Bundle; otherwise asks the fragment to request the permission
 * with code 1005, so the result comes to the fragment's permission callback under that code.
 */
package app.ui.listeners;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import af.hesab.app.R;
import af.hesab.app.view.fragment.MainFragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import java.util.HashMap;

public final class CameraPermissionClick implements View.OnClickListener {
   public final MainFragment fragment;

   public CameraPermissionClick(MainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MainFragment mainFragment = this.fragment;
      int value = MainFragment.INITIAL_TAB;
      // 0 is PackageManager.PERMISSION_GRANTED.
      if(ContextCompat.checkSelfPermission(mainFragment.requireContext(), "android.permission.CAMERA") == 0) {
         NavController controller = Navigation.findNavController(view);
         HashMap arguments = new HashMap();
         arguments.put("payType", Integer.valueOf(3));
         Bundle bundle = new Bundle();
         // payType was put as 3 just above, so this branch writes 3 to the bundle; 1 is only the
         // default for a missing key.
         if(arguments.containsKey("payType")) {
            value = ((Integer)arguments.get("payType")).intValue();
         } else {
            value = 1;
         }

         bundle.putInt("payType", value);
         controller.navigate(R.id.actionMainToScanner, bundle, null);
      } else {
         mainFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1005);
      }

   }
}
