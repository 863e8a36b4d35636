/*
 * Runnable posted to the UI thread that shows an "Internal Error" dialog. RetryDialogListener
 * handles both buttons through a selector: 0 for the negative "Proceed" button and 1 for the
 * positive "Retry" button, which restarts selfie capture. Each listener receives this runnable so
 * it can reach the activity.
 */
package app.ui.flow;

import androidx.appcompat.app.AlertDialog;

import com.jaltezo.sdk.MainActivity;

public final class InternalErrorDialog implements Runnable {
    public final MainActivity activity;

    public InternalErrorDialog(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Internal Error");
        builder.setMessage("Would you like to retry?");
        String str = "Proceed";
        RetryDialogListener retryDialogListener = new RetryDialogListener(0, this);
        builder.setNegativeButton(str, retryDialogListener);
        String str2 = "Retry";
        RetryDialogListener retryDialogListener2 = new RetryDialogListener(1, this);
        builder.setPositiveButton(str2, retryDialogListener2);
        builder.show();
    }
}
