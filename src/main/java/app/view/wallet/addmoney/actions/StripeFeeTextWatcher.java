/*
 * Recalculates the Stripe fee and total in USD each time the amount field's text changes, and
 * writes them into the fragment's summary and total views. The entered amount is divided by the
 * buy exchange rate, a percentage of the result is taken and a fixed fee is added. Input that
 * cannot be used clears both views.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

public class StripeFeeTextWatcher implements TextWatcher {

    public final AddStripeMoneyFragment fragment;
    /**
     * Fixed at construction, so a changed fee configuration needs a new watcher.
     */
    public final float feePercent, fixedFee;

    public StripeFeeTextWatcher(AddStripeMoneyFragment fragment, float feePercent, float fixedFee) {
        this.fragment = fragment;
        this.feePercent = feePercent;
        this.fixedFee = fixedFee;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do Nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text and exactly "0" clear both summary lines; any other text must parse as a
        // number once commas are removed, or it clears them too.
        if (!s.toString().isEmpty() && !s.toString().equals("0")) {
            try {
                // Commas are stripped first, so "1,000" parses as 1000; with a buy rate of 80,
                // feePercent 3 and fixedFee 0.5, 1000 / 80 = 12.5, 12.5 × 3 / 100 = 0.375, plus
                // 0.5 gives a fee of 0.875.
                float amount = Float.parseFloat(s.toString().replaceAll(",", ""));
                // Percentage of the converted amount plus the fixed fee
                float calculatedFee = (amount / fragment.exchangeRates.getBuy()) * feePercent / 100.0F + this.fixedFee;
                // The format string is the trans_fee text with the _USD text appended, filled with
                // the single fee value.
                fragment.summaryText.setText(String.format(Locale.getDefault(),
                        fragment.resources.getString(R.string.trans_fee) + fragment.resources.getString(R.string._USD),
                        (float) calculatedFee));
                // The total is the converted amount plus the fee: 12.5 + 0.875 = 13.375 in the
                // example above.
                fragment.totalText.setText(String.format(Locale.getDefault(),
                        fragment.getString(R.string._total_payable_usd),
                        amount / fragment.exchangeRates.getBuy() + (float) calculatedFee));
            } catch (NumberFormatException e) {
                fragment.summaryText.setText("");
                fragment.totalText.setText("");
            }
        } else {
            fragment.summaryText.setText("");
            fragment.totalText.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Do Nothing...
    }
}
