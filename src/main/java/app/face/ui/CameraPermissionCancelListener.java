package app.face.ui;

import android.Manifest;
import android.content.DialogInterface;
import androidx.core.app.ActivityCompat;

import com.norrilin.acuantfacecapture.FaceCaptureActivity;

/**
 * Permission listener that requests camera permissions when the dialog is canceled.
 *
 */
public final class CameraPermissionCancelListener implements DialogInterface.OnCancelListener {

    public final FaceCaptureActivity activity;
    public final String[] permissions;

    public CameraPermissionCancelListener(FaceCaptureActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Acts only when shouldShowRequestPermissionRationale is false for CAMERA. The click listener uses the same
        // constant 2.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity, permissions, 2);
        }
    }

}
