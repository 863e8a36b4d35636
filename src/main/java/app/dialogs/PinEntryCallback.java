/*
 * Receives the code typed in the card payment dialog. For account types 1 and 4 it is the PIN and
 * the account is confirmed at once. For types 2 and 3 it is the OTP and card entry is shown next.
 * Any other type only hides the keyboard.
 */
package app.dialogs;

import app.ui.dialogs.callback.InputCallback;
import app.util.AppUtils;

public final class PinEntryCallback implements InputCallback {
    public final CardPaymentDialog dialog;

    public PinEntryCallback(CardPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onInput(String input) {
        CardPaymentDialog dialog = this.dialog;
        AppUtils.hideKeyboardForWindow(dialog.getWindow());
        int accountType = dialog.accountType;
        if (accountType == 1 || accountType == 4) {
            dialog.account.setPin(input);
            dialog.confirmAccount(dialog.account);
        } else if (accountType == 2 || accountType == 3) {
            dialog.account.setOtp(input);
            dialog.showCardEntry();
        }
    }
}
