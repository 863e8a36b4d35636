/*
 * Validates the payment dialog's card fields according to its account type, copies them into the
 * dialog's account and confirms it. A bad field shows an error and returns without confirming.
 */
package app.dialogs;

import af.hesab.app.R;

import android.view.View;

import app.util.AppUtils;

public final class CardDetailsSubmitListener implements View.OnClickListener {
    public final CardPaymentDialog dialog;

    public CardDetailsSubmitListener(CardPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String cardCVV;
        CardPaymentDialog dialog = this.dialog;
        int accountType = dialog.accountType;
        // Type 2 needs either expiry plus CVV or a PIN, depending on whether the account is
        // PIN-based. Type 3 needs only a PIN.
        if (accountType == 2) {
            if (!dialog.account.isPinBased()) {
                String expiry = dialog.cardInput.getCardExpirationDateInput().getEditableText().toString();
                String cardCVV2 = dialog.cardInput.getCardCvvNumberInput().getEditableText().toString();
                // The expiry must be exactly four characters. AppUtils.swapMonthYear reorders it
                // before it is stored.
                if (expiry.length() != 4) {
                    dialog.showError(dialog.resources.getString(R.string.invalid_expiry_date));
                    return;
                } else if (cardCVV2.length() != 3) {
                    dialog.showError(dialog.resources.getString(R.string.invalid_cvv));
                    return;
                } else {
                    dialog.account.setAccountExpiryDate(AppUtils.swapMonthYear(expiry));
                    dialog.account.setAccountCVV2(cardCVV2);
                }
            } else {
                // For a PIN-based account the CVV field holds a four-character PIN instead of a
                // CVV.
                cardCVV = dialog.cardInput.getCardCvvNumberInput().getEditableText().toString();
                if (cardCVV.length() != 4) {
                    dialog.showError(dialog.resources.getString(R.string.invalid_pin));
                    return;
                }
                dialog.account.setPin(cardCVV);
            }
        } else if (accountType == 3) {
            cardCVV = dialog.cardInput.getCardCvvNumberInput().getEditableText().toString();
            if (cardCVV.length() != 4) {
                dialog.showError(dialog.resources.getString(R.string.invalid_pin));
                return;
            }
            dialog.account.setPin(cardCVV);
        } else {
            // Any other account type does nothing, so the account is not confirmed.
            return;
        }
        // This is reached only after every check for the account type has passed.
        dialog.confirmAccount(dialog.account);
    }
}
