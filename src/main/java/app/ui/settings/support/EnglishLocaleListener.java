/*
 * Switches the app locale to English by casting the fragment's host activity to
 * LocaleAwareCompatActivity and calling updateLocale. Unlike the Pashto listener, it does not
 * refresh the language icons afterwards.
 */
package app.ui.settings.support;

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;
import af.hesab.app.view.fragment.settings.LanguageSettingsFragment;

import android.view.View;

import java.util.Locale;

/**
 * Switches the app to English.
 */
public final class EnglishLocaleListener implements View.OnClickListener {

    public final LanguageSettingsFragment fragment;

    public EnglishLocaleListener(LanguageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LanguageSettingsFragment languageFragment = fragment;
        ((LocaleAwareCompatActivity) languageFragment.requireActivity()).updateLocale(Locale.ENGLISH);
    }
}
