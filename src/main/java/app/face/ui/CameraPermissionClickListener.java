/*
 * Handles a click in the camera permission dialog by dismissing it and asking for the given
 * permissions.
 */
package app.face.ui;

import android.Manifest;
import android.content.DialogInterface;
import androidx.core.app.ActivityCompat;

import com.norrilin.acuantfacecapture.FaceCaptureActivity;

/**
 *
 * Permission click listener to request camera permissions.
 *
 */

public final class CameraPermissionClickListener implements DialogInterface.OnClickListener {

    public final FaceCaptureActivity activity;
    public final String[] permissions;

    public CameraPermissionClickListener(FaceCaptureActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Requests only when Android says no rationale should be shown for CAMERA; the result
        // reaches the activity with request code 2.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity, permissions, 2);
        }
    }
}
