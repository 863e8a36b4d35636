/*
 * Reformats a CurrencyEditText's text as an amount with a currency prefix on every change and
 * stores the formatted string back on the view. It detaches itself around its own setText, so the
 * change does not re-enter onTextChanged. It clears the field when the amount exceeds the view's
 * maximum.
 */
package app.dialogs;

import af.hesab.app.view.custom.CurrencyEditText;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyTextWatcher implements TextWatcher {
    public final CurrencyEditText editText;

    public CurrencyTextWatcher(CurrencyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, final int before, int count) {
        String inputString;
        String prefix;

        // Text equal to the last formatted value, amountPrefix, is left alone, so an already
        // formatted string is not formatted again.
        if (!s.toString().equals(editText.amountPrefix)) {
            // Removed here and added back at the end, otherwise setText below would call this
            // method again.
            editText.self.removeTextChangedListener(this);
            // Strips "$", ",", ".", the currency text and whitespace, leaving bare digits, e.g.
            // "AFN 1,234" with currency "AFN" becomes "1234".
            String cleanString = s.toString().replaceAll("[$,.]", "").replace(editText.currency, "").replaceAll("\\s+", "");

            if (cleanString.length() != 0) {

                try {

                    // spacing adds a space after the currency and delimiter adds a dot, e.g.
                    // currency "AFN" with both set gives "AFN. ".
                    if (editText.spacing) {
                        prefix = editText.delimiter ? editText.currency + ". " : editText.currency + " ";
                    } else {
                        prefix = editText.delimiter ? editText.currency + "." : editText.currency;
                    }
                    if (editText.decimals) {

                        // With decimals the digits count hundredths: "12345" becomes 123.45, and
                        // under a US default locale "$123.45" turns into "AFN 123.45" for prefix
                        // "AFN ".
                        double parsed = Double.parseDouble(cleanString);
                        // Formats as currency and replaces the locale's currency symbol with the prefix
                        inputString = (NumberFormat.getCurrencyInstance().format((parsed / 100))).replace(NumberFormat.getCurrencyInstance().getCurrency().getSymbol(), prefix);

                    } else {
                        // Without decimals the digits are grouped with English commas, e.g. "1234"
                        // gives "AFN 1,234". A value beyond int range throws
                        // NumberFormatException, which is logged, and the text stays as typed.
                        int parsed = Integer.parseInt(cleanString);
                        inputString = prefix + (NumberFormat.getNumberInstance(Locale.ENGLISH).format(parsed));
                    }

                    editText.amountPrefix = inputString;

                    // Another separator replaces the commas only for whole numbers, e.g. separator
                    // "." shows "AFN 1.234", while amountPrefix keeps the comma form.
                    if (editText.separator.equals(",") || editText.decimals) {
                        editText.self.setText(inputString);
                    } else {
                        editText.self.setText(inputString.replaceAll(",", editText.separator));
                    }

                    editText.self.setSelection(inputString.length());

                    //Validate on Entry
                    if (!editText.getAmount().isEmpty() && editText.maxAmount != 0f) {
                        if (Float.parseFloat(editText.getAmount()) > editText.maxAmount) {
                            editText.self.getEditableText().clear();
                        }
                    }
                } catch (NumberFormatException nfe) {
                    Log.w("Currency EditText", "onTextChanged: ", nfe);
                }
            }
            editText.self.addTextChangedListener(this);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
