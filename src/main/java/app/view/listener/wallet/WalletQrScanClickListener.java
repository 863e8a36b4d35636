/*
 * Click handler for the wallet's cash-out and assign-QR buttons. When camera permission is
 * granted, it opens the QR-scan destination with an int payType chosen by the clicked view's id.
 * Otherwise it asks the fragment to request the permission with request code 1005.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import java.util.HashMap;

public final class WalletQrScanClickListener implements View.OnClickListener {
    public final WalletFragment fragment;
    @Override
    public final void onClick(final View view) {
        WalletFragment fragment = this.fragment;
        // The QR scanner needs the camera; ask for it first when not granted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
            // Reached only when checkSelfPermission returned 0, which is
            // PackageManager.PERMISSION_GRANTED.
            int id = view.getId();
            // This default is never used, because each branch puts payType into the map before
            // reading it back.
            int payType = 1;
            NavController controller;
            HashMap map;
            Bundle bundle;
            // btnWalletFragCashOut sends payType 2 and btnWalletFragAssignQR sends 5. For example,
            // a tap on the assign button puts 5 in the map, copies it into payType and then into
            // the Bundle.
            if (id == R.id.btnWalletFragCashOut) {
                controller = androidx.navigation.Navigation.findNavController(view);
                map = new HashMap<>();
                map.put("payType", 2);
                bundle = new Bundle();
                if (map.containsKey("payType")) {
                    payType = (Integer) map.get("payType");
                }
            } else {
                // Any other view id ends the click without navigating.
                if (view.getId() != R.id.btnWalletFragAssignQR) {
                    return;
                }
                controller = androidx.navigation.Navigation.findNavController(view);
                map = new HashMap<>();
                map.put("payType", 5);
                bundle = new Bundle();
                if (map.containsKey("payType")) {
                    payType = (Integer) map.get("payType");
                }
            }
            bundle.putInt("payType", payType);
            controller.navigate(R.id.actionWalletToScanQR, bundle, null);
        } else {
            // This click does not navigate; the permission result is delivered to the fragment
            // under request code 1005.
            fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1005);
        }
    }

    public WalletQrScanClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }
}
