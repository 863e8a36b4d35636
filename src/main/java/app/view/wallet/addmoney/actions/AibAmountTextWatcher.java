/*
 * Live fee preview for the AIB add-money amount field. On every text change it parses the amount
 * and divides it by the buy rate. It then writes the fee and the total payable in USD to the
 * fragment's title and subtitle views, using the percentage and fixed fees given at construction.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

public class AibAmountTextWatcher implements TextWatcher {
    public final AddAibMoneyFragment fragment;
    public final float percentFee;
    /**
     * Added once after the percentage part; percentFee is a percent, so 2 means 2 percent of the
     * converted amount.
     */
    public final float fixedFee;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty text or a single "0" clears the fee line and skips the calculation; the subtitle
        // keeps its last value.
        if (charSequence.toString().isEmpty() || charSequence.toString().equals("0")) {
            this.fragment.titleView.setText("");
            return;
        }
        // Convert the entered amount to USD using the buy rate
        try {
            // Commas are stripped first, so grouped input such as "7,000" parses as 7000.
            float parseFloat = Float.parseFloat(charSequence.toString().replaceAll(",", "")) / this.fragment.exchangeRates.getBuy();
            // For "7,000" at a buy rate of 70 the amount is 100 USD; with 2 percent and a fixed 1,
            // the fee is 2*100/100+1 = 3 and the total is 103.
            this.fragment.titleView.setText(String.format(Locale.getDefault(), this.fragment.resources.getString(R.string.trans_fee) + this.fragment.resources.getString(R.string._USD), new Object[]{Float.valueOf((this.percentFee * parseFloat) / 100.0f + this.fixedFee)}));
            this.fragment.subtitleView.setText(String.format(Locale.getDefault(), this.fragment.getString(R.string._total_payable_usd), new Object[]{Float.valueOf(((this.percentFee * parseFloat) / 100.0f) + parseFloat + this.fixedFee)}));
        } catch (NumberFormatException e) {
            // Text that is not a number, such as a lone ".", clears only the fee line, as above.
            this.fragment.titleView.setText("");
        }
    }

    public AibAmountTextWatcher(AddAibMoneyFragment addAibMoneyFragment, float f, float f2) {
        this.fragment = addAibMoneyFragment;
        this.percentFee = f;
        this.fixedFee = f2;
    }
}
