/*
 * Click handler that asks the system for the given permissions on behalf of
 * FacialLivenessActivity. The result reaches the activity's onRequestPermissionsResult with
 * request code 2, which identifies this request.
 */
package app.ui.flow;

import android.view.View;

import com.jaltezo.sdk.FacialLivenessActivity;

public final class PermissionRequestListener implements View.OnClickListener {
    public final FacialLivenessActivity activity;
    public final String[] permissions;

    public PermissionRequestListener(FacialLivenessActivity facialLivenessActivity, String[] strArr) {
        this.activity = facialLivenessActivity;
        this.permissions = strArr;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.core.app.ActivityCompat.requestPermissions(this.activity, this.permissions, 2);
    }
}
