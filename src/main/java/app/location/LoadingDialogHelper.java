/*
 * Static holder for the loading dialog that ShowLoadingDialogTask creates and dismissLoadingDialog
 * closes, plus a connectivity check.
 */
package app.location;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the shared loading dialog and a network availability check.
 */

public class LoadingDialogHelper {
    /**
     * One shared dialog, replaced each time ShowLoadingDialogTask runs.
     */
    public static Dialog loadingDialog;
    public static Location lastLocation;
    /**
     * Hide loading dialog if it has been shown
     */
    public static void dismissLoadingDialog() {
        try {
            // A null or already hidden dialog makes this a no-op, so repeated calls are harmless.
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = null;
        try {
            // Any exception leaves the info null, which reports no network.
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        } catch (Exception e) {
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
