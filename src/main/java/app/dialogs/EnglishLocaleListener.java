/*
 * Click handler that switches the host activity to the English locale and then closes the language
 * sheet. The cast throws if the host is not a LocaleAwareCompatActivity.
 */
package app.dialogs;

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import android.view.View;

import java.util.Locale;

public final class EnglishLocaleListener implements View.OnClickListener {
    public final LanguageChooserSheet fragment;

    @Override
    public final void onClick(View v) {
        LanguageChooserSheet fragment = this.fragment;
        ((LocaleAwareCompatActivity) fragment.requireActivity()).updateLocale(Locale.ENGLISH);
        fragment.dismiss();
    }

    public EnglishLocaleListener(LanguageChooserSheet fragment) {
        this.fragment = fragment;
    }
}
