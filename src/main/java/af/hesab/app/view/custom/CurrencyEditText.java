/*
 * Text field for money amounts that installs a CurrencyTextWatcher on itself and reads the typed
 * text back as numbers. The setters change the formatting flags and the currency string held in
 * fields. Before parsing, the getters strip the currency string, "$", commas and, when decimals
 * are off, dots and whitespace.
 */
package af.hesab.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import app.dialogs.CurrencyTextWatcher;

public class CurrencyEditText extends TextInputEditText {

    public final CurrencyEditText self = this;

    public String currency = "";
    public String separator = ",";
    public String amountPrefix = "";

    public Boolean spacing = false;
    public Boolean delimiter = false;
    public Boolean decimals = false;

    public float minimumAmount;
    public float maxAmount = 9999999;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.addTextChangedListener(new CurrencyTextWatcher(self));
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public void setSpacing(boolean value) {
        spacing = value;
    }

    public void setDelimiter(boolean value) {
        delimiter = value;
    }

    public void setDecimals(boolean value) {
        decimals = value;
    }

    public void setSeparator(String value) {
        separator = value;
    }

    /**
     * Decimal mode keeps the dot, so "$1,234.5" becomes "1234.5" and returns 1234.5; any text that
     * still does not parse, including empty text, returns 0.
     */
    public double getCleanDoubleValue() {
        double result = 0d;

        if (decimals) {
            String amount = self.getText().toString().trim()
                    .replaceAll("[$,]", "")
                    .replaceAll(currency, "");

            try {
                result = Double.parseDouble(amount);
            } catch (NumberFormatException ignored) {
            }
        } else {
            String amount = self.getText().toString().trim()
                    .replaceAll("[$,.]", "")
                    .replaceAll(currency, "")
                    .replaceAll("\\s+", "");

            try {
                result = Double.parseDouble(amount);
            } catch (NumberFormatException ignored) {
            }
        }

        return result;
    }

    /**
     * Decimal mode rounds half up, so "1,234.5" gives 1235. Without decimals the cleaned digits
     * are parsed as an int, and values above Integer.MAX_VALUE or text that does not parse give 0.
     */
    public int getCleanIntValue() {
        int result = 0;

        if (decimals) {

            String amount = self.getText().toString().trim()
                    .replaceAll("[$,]", "")
                    .replaceAll(currency, "");

            try {
                result = (int) (Math.round(Double.parseDouble(amount)));
            } catch (NumberFormatException ignored) {
            }
        } else {
            String amount = self.getText().toString().trim()
                    .replaceAll("[$,.]", "")
                    .replaceAll(currency, "")
                    .replaceAll("\\s+", "");

            try {
                result = Integer.parseInt(amount);
            } catch (NumberFormatException ignored) {
            }
        }

        return result;
    }

    /**
     * Only commas are removed here, so currency text left in the field makes parsing fail and
     * returns "". An amount below minimumAmount, which is 0 unless changed, also returns "", while
     * "1,500" with a minimum of 100 returns "1500".
     */
    public String getAmount() {
        String amount = getEditableText().toString().replaceAll(",", "");
        try {
            if (amount.isEmpty() || (Float.parseFloat(amount) < minimumAmount)) {
                return "";
            }
        } catch (NumberFormatException e) {
            // Text that is not a number, such as a lone ".", returns "" too.
            return "";
        }
        return amount;
    }
}
