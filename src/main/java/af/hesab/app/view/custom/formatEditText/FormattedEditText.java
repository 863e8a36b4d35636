package af.hesab.app.view.custom.formatEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text field that lays its input out after a format style, where each '*' takes one typed
 * character and every other character is put in between (e.g. "*** *** ***" shows "700 123 456").
 * getRealText gives the typed characters without the inserted ones.
 */
public class FormattedEditText extends TextInputEditText {

    private String formatStyle;
    private boolean formatting;

    public FormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatStyle == null || formatting) {
                    return;
                }
                formatting = true;
                String formatted = format(getRealText());
                if (!formatted.contentEquals(s)) {
                    s.replace(0, s.length(), formatted);
                }
                formatting = false;
            }
        });
    }

    public void setFormatStyle(String style) {
        String real = getRealText();
        formatStyle = style;
        setText(real);
        setSelection(length());
    }

    public String getRealText() {
        String text = String.valueOf(getText());
        if (formatStyle == null) {
            return text;
        }
        StringBuilder real = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '*' || formatStyle.indexOf(c) < 0) {
                real.append(c);
            }
        }
        return real.toString();
    }

    private String format(String real) {
        StringBuilder out = new StringBuilder();
        for (int k = 0, i = 0; k < formatStyle.length() && i < real.length(); k++) {
            out.append(formatStyle.charAt(k) == '*' ? real.charAt(i++) : formatStyle.charAt(k));
        }
        return out.toString();
    }
}
