/*
 * Formats a double as a two-decimal currency string, taking the currency from the locale's
 * country. It strips non-breaking spaces, puts one space on each side of the currency symbol and
 * then trims the ends.
 */
package app.common.util;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyFormatter {

    public static final String NBSP = Character.toString((char) 160);

    static {
        Locale.getDefault();
    }

    public static String formatCurrency(Locale locale, double amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);

        format.setCurrency(Currency.getInstance(locale));

        String formatter = format.format(amount);
        // Char 160 is removed first, so the only gaps beside the symbol are the single spaces
        // added on the return line.
        formatter = formatter.replace(NBSP, "");

        String symbol = Currency.getInstance(locale).getSymbol();

        return formatter.replace(symbol, " ".concat(symbol).concat(" ")).trim();
    }
}
