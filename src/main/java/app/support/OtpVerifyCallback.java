/*
 * Success listener for an update check that starts the Play update flow on MainActivity's
 * component. It uses update type 1 and request code 1010, the same values CardVerifyCallback uses.
 */
package app.support;

import af.hesab.app.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.Objects;

public final class OtpVerifyCallback implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        MainActivity activity2 = this.activity;
        Objects.requireNonNull(activity2);
        // Only updateAvailability() == 3 is checked here, with no isUpdateTypeAllowed test. Exceptions from the update flow are
        // printed and swallowed.
        if (updateInfo.updateAvailability() == 3) {
            try {
                // Because the request code matches CardVerifyCallback's, the activity sees results
                // from either path under the same code 1010.
                activity2.component.startUpdateFlowForResult(updateInfo, 1, activity2, 1010);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public OtpVerifyCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
