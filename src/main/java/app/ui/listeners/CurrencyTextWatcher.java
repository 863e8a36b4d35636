package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

/**
 * Divides the typed airtime amount by the exchange rate and shows the result in the USD label next to the field.
 */
public class CurrencyTextWatcher implements TextWatcher {

    public final BuyAirtimeFragment fragment;
    public final float rate;

    public CurrencyTextWatcher(BuyAirtimeFragment fragment, float rate) {
        this.fragment = fragment;
        this.rate = rate;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text clears the label instead of being parsed, since parseFloat rejects an empty
        // string.
        if (s.toString().isEmpty()) {
            fragment.exchangeRateText.setText("");
        } else {
            // Grouping commas are removed first: "1,200" with a rate of 80 gives 1200 / 80 = 15.0.
            try {
                float exchangedAmount = Float.parseFloat(s.toString().replaceAll(",", "")) / rate;
                fragment.exchangeRateText.setText(String.format(Locale.getDefault(), fragment.requireContext().getResources().getString(R.string._USD), exchangedAmount));
            } catch (NumberFormatException e) {
                // Text that is not a number, such as a lone ".", clears the label too.
                fragment.exchangeRateText.setText("");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
