/*
 * Click handler for both InternalErrorDialog buttons, choosing its behaviour by which: 1 dismisses
 * the dialog and restarts selfie capture, 0 only dismisses it, and any other value throws. The
 * owner is cast to InternalErrorDialog, so any other owner type fails with ClassCastException.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.jaltezo.sdk.MainActivity;

import java.util.Objects;

public final class RetryDialogListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int which;

    public RetryDialogListener(int i, Object obj) {
        this.which = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.which;
        if (i2 != 0) {
            if (i2 == 1) {
                dialogInterface.dismiss();
                ((InternalErrorDialog) this.owner).activity.startSelfieCapture();
                return;
            }
            throw null;
        }
        // Proceed only dismisses the dialog; the requireNonNull calls just assert that the
        // activity is present.
        dialogInterface.dismiss();
        MainActivity mainActivity = ((InternalErrorDialog) this.owner).activity;
        Objects.requireNonNull(mainActivity);
        Objects.requireNonNull(((InternalErrorDialog) this.owner).activity);
    }
}
