package af.hesab.app.view.custom;

import af.hesab.app.R;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import d.c.a.d_2;

public class PhoneTextInputLayout extends TextInputLayout {

    public PhoneTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Determine locale

        boolean isPersianOrArabic = d_2.b.b(getResources().getConfiguration().locale);

        // When the locale check is true, the phone code is shown after the field; otherwise it is
        // shown before it.
        if (isPersianOrArabic) {
            setSuffixText(getResources().getString(R.string.af_phone_code));
        } else {
            setPrefixText(getResources().getString(R.string.af_phone_code));
        }
    }
}
