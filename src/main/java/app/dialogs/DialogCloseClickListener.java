/*
 * Close button of the card payment dialog: while card entry is shown and a card is required, it
 * returns to OTP entry. Otherwise it hides the keyboard and dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

import app.util.AppUtils;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final CardPaymentDialog dialog;

    public DialogCloseClickListener(CardPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CardPaymentDialog dialog = this.dialog;
        if (dialog.cardEntryShown && dialog.cardRequired) {
            dialog.showOtpEntry();
        } else {
            AppUtils.hideKeyboardForWindow(dialog.getWindow());
            dialog.dismiss();
        }
    }
}
