/*
 * Phone number input layout that shows the af_phone_code string as a suffix when the current
 * locale lays out right to left, and as a prefix otherwise.
 */
package af.hesab.app.view.custom;

import af.hesab.app.R;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

public class PhoneTextInputLayout extends TextInputLayout {

    public PhoneTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Determine locale

        boolean isPersianOrArabic = TextUtilsCompat.getLayoutDirectionFromLocale(getResources().getConfiguration().locale) == ViewCompat.LAYOUT_DIRECTION_RTL;

        // The direction is read once, at construction, from the configuration's locale, so a later
        // locale change takes effect only when the view is recreated.
        if (isPersianOrArabic) {
            setSuffixText(getResources().getString(R.string.af_phone_code));
        } else {
            setPrefixText(getResources().getString(R.string.af_phone_code));
        }
    }
}
