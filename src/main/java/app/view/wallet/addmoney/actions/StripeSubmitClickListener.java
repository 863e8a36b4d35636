/*
 * Validates the Stripe add-money form and starts the Stripe payment through the fragment when it
 * passes. The checks run in order: a non-empty amount, a known wallet, the configured amount
 * range, then the card. The first failure shows an error dialog and returns.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import app.util.AppUtils;

import android.view.View;

import java.text.NumberFormat;
import java.util.Locale;

public final class StripeSubmitClickListener implements View.OnClickListener {
    public final AddStripeMoneyFragment fragment;

    public StripeSubmitClickListener(AddStripeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String amount = fragment.amountEditText.getAmount();

        String failureMessage;
        if (amount.isEmpty()) {
            failureMessage = fragment.resources.getString(R.string.invalid_or_empty_amount);
            fragment.showErrorDialog(failureMessage, 0);
            return;
        }

        // A target account number skips both this check and the range check; otherwise the
        // fragment's account must exist and have a non-empty number.
        if (fragment.toAccountNumber == null && (fragment.account == null ||
                fragment.account.getAccountNo().isEmpty())) {
            failureMessage = fragment.resources.getString(R.string.wallet_not_found);
            fragment.showErrorDialog(failureMessage, 0);
            return;
        }

        // rate is the lower bound and convertedAmount the upper, both set by StripeConfigObserver;
        // with 100 and 50000, an amount of 50 is rejected, and both bounds are shown as
        // Dari-locale currency.
        if (fragment.toAccountNumber == null && (Float.parseFloat(amount) < fragment.rate || Float.parseFloat(amount) > fragment.convertedAmount)) {
            String minAmountStr = NumberFormat.getCurrencyInstance(AppUtils.getDariLocale()).format(fragment.rate);
            String maxAmountStr = NumberFormat.getCurrencyInstance(AppUtils.getDariLocale()).format(fragment.convertedAmount);
            failureMessage = String.format(Locale.getDefault(), fragment.resources.getString(R.string.amount_not_in_range), minAmountStr, maxAmountStr);
            fragment.showErrorDialog(failureMessage, 0);
            return;
        }

        // Payment starts when the card widget last reported valid input or when it currently
        // yields card parameters.
        if (fragment.isProcessing || fragment.cardInput.getCardParams() != null) {
            fragment.cardInput.getCardParams();
            fragment.startStripePayment(amount);
        } else {
            failureMessage = fragment.resources.getString(R.string.invalid_card_details);
            fragment.showErrorDialog(failureMessage, 0);
        }
    }
}
