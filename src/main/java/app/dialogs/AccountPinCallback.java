/*
 * Builds an Account from the card data that the swipe dialog stored and the PIN just typed, hands
 * it to the dialog's callback, then hides the keyboard and closes the dialog.
 */
package app.dialogs;

import app.ui.dialogs.callback.InputCallback;
import af.hesab.app.model.Account;

import java.util.Objects;

import app.util.AppUtils;

public final class AccountPinCallback implements InputCallback {
    public final CardSwipeDialog dialog;

    public AccountPinCallback(CardSwipeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onInput(String pin) {
        CardSwipeDialog dialog = this.dialog;
        Objects.requireNonNull(dialog);
        Account account = new Account();
        account.setAccountNo(dialog.pendingAmount);
        account.setAccountExpiryDate(dialog.pendingStatus);
        account.setCustomerName(dialog.pendingMessage);
        account.setPin(pin);
        // The currency id is 1 when the AFN radio button is checked, otherwise 2.
        account.setCurrencyId(dialog.binding.rbAfnSwipeCard.isChecked() ? 1 : 2);
        // The callback runs before dismiss, so it receives the dialog while it is still showing.
        dialog.callback.onAccountSelected(account, dialog);
        AppUtils.hideKeyboardForWindow(dialog.getWindow());
        dialog.dismiss();
    }
}
