/*
 * Dismisses the AlertDialog it was built with when its view is clicked; BrishnaPayClickListener
 * uses it for the PIN dialog's confirm button.
 */
package app.payBills.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
