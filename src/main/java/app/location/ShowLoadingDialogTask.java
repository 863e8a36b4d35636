/*
 * Runnable that builds a title-less, non-cancelable, translucent Dialog from popup_loading, stores
 * it as LoadingDialogHelper's shared loading dialog and shows it. It does nothing while the
 * activity is finishing.
 */
package app.location;

import af.hesab.app.R;
import af.hesab.app.mapSelector.LocationPickerActivity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class ShowLoadingDialogTask implements Runnable {
    public final LocationPickerActivity activity;

    public ShowLoadingDialogTask(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (!activity.isFinishing()) {
                // Inflate a custom layout for the dialog
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.popup_loading, null);
                // Replaces the shared reference, so later dismissLoadingDialog calls act on this
                // dialog.
                LoadingDialogHelper.loadingDialog = new Dialog(activity, android.R.style.Theme_Translucent);
                LoadingDialogHelper.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LoadingDialogHelper.loadingDialog.setContentView(dialogView);
                // Back presses cannot close it; only dismissLoadingDialog does.
                LoadingDialogHelper.loadingDialog.setCancelable(false);

                // Checked again because the activity may begin finishing while the dialog is being
                // built.
                if (!activity.isFinishing()) {
                    LoadingDialogHelper.loadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
