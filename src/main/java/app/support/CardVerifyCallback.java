/*
 * Success listener for an in-app update check. Given AppUpdateInfo, it starts the Play update flow
 * on MainActivity's component with request code 1010 when the conditions in the class comment
 * hold; otherwise it does nothing.
 */
package app.support;

import af.hesab.app.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import java.util.Objects;

/**
 * component.startUpdateFlowForResult is called only when updateAvailability() is 2 and an
 * IMMEDIATE update is allowed. Its exceptions are only printed.
 */
public final class CardVerifyCallback implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        MainActivity activity2 = this.activity;
        // Fails fast with a NullPointerException if no activity was given.
        Objects.requireNonNull(activity2);
        if (updateInfo.updateAvailability() == 2) {
            boolean allowed = false;
            // defaultOptions(1) builds options for update type 1, the same type passed to
            // startUpdateFlowForResult below, so the check and the request agree.
            if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                allowed = true;
            }
            if (allowed) {
                try {
                    // The flow's result comes back to the activity under request code 1010.
                    activity2.component.startUpdateFlowForResult(updateInfo, 1, activity2, 1010);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public CardVerifyCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
