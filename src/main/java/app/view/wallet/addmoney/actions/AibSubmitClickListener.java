/*
 * Validates the AIB add-money form and calls the fragment's submitAmount with the entered amount
 * only when every check passes. The checks run in a fixed order: a non-empty amount, a known
 * target wallet, the amount range, then the card fields. The first failure shows an error dialog
 * and stops. The card number, expiry text and CVV text are written onto fragment fields before
 * they are checked.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.view.custom.creditCardView.views.CardInputView;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import app.util.AppUtils;

import android.util.Log;
import android.view.View;

import java.text.NumberFormat;
import java.util.Locale;

public final class AibSubmitClickListener implements View.OnClickListener {
    public final AddAibMoneyFragment fragment;

    public AibSubmitClickListener(AddAibMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String amount = fragment.currencyInput.getAmount();

        String failureMessage;
        if (amount.isEmpty()) {
            failureMessage = fragment.resources.getString(R.string.invalid_or_empty_amount);
            fragment.showErrorDialog(failureMessage, 0);
            return;
        }

        // A receiver number bypasses both this wallet check and the range check below; without
        // one, a source account with a non-empty number is required.
        if (fragment.receiverNumber == null && (fragment.sourceAccount == null ||
                fragment.sourceAccount.getAccountNo().isEmpty())) {
            failureMessage = fragment.resources.getString(R.string.wallet_not_found);
            fragment.showErrorDialog(failureMessage, 0);
            return;
        }

        // fragment.maxAmount serves as the lower limit and fragment.maxFee as the upper limit;
        // with limits of 500 and 50000, an amount of 400 fails, and both limits are shown as
        // Dari-locale currency.
        if (fragment.receiverNumber == null && (Float.parseFloat(amount) < fragment.maxAmount || Float.parseFloat(amount) > fragment.maxFee)) {
            String minAmountStr = NumberFormat.getCurrencyInstance(AppUtils.getDariLocale()).format(fragment.maxAmount);
            String maxAmountStr = NumberFormat.getCurrencyInstance(AppUtils.getDariLocale()).format(fragment.maxFee);
            failureMessage = String.format(Locale.getDefault(), fragment.resources.getString(R.string.amount_not_in_range), minAmountStr, maxAmountStr);
            fragment.showErrorDialog(failureMessage, 0);
            return;
        }

        CardInputView cardInputView = fragment.cardInput;

        // These fields are set before validation, so they keep the latest typed values even when
        // the card is rejected.
        fragment.accountNumber = cardInputView.getCardNumberInput().getEditableText().toString();
        fragment.paymentParam = cardInputView.getCardExpirationDateInput().getEditableText().toString();
        fragment.destinationNumber = cardInputView.getCardCvvNumberInput().getEditableText().toString();

        boolean isValidCard = true;
        Log.i("AddAibMoneyFragment", "isValidCard: " +
                fragment.accountNumber.length());

        // Lengths are checked on the raw text: 16 characters for the number, 4 for the expiry and
        // 3 for the CVV. Only the first failing field gets its own message.
        if (fragment.accountNumber.length() != 16) {
            failureMessage = fragment.resources.getString(R.string.invalid_card_number);
            fragment.showErrorDialog(failureMessage, 0);
            isValidCard = false;
        } else if (fragment.paymentParam.length() != 4) {
            failureMessage = fragment.resources.getString(R.string.invalid_expiry_date);
            fragment.showErrorDialog(failureMessage, 0);
            isValidCard = false;
        } else if (fragment.destinationNumber.length() != 3) {
            failureMessage = fragment.resources.getString(R.string.invalid_cvv);
            fragment.showErrorDialog(failureMessage, 0);
            isValidCard = false;
        }

        // After the field-specific dialog, any card failure also shows a general invalid-card
        // dialog.
        if (!isValidCard) {
            failureMessage = fragment.resources.getString(R.string.invalid_card_details);
            fragment.showErrorDialog(failureMessage, 0);
            return;
        }

        fragment.submitAmount(amount);
    }
}
