/*
 * Switches the app to the locale from AppUtils.getPashtoLocale through the host activity, which
 * must be a LocaleAwareCompatActivity. It then asks the language fragment to redraw its language
 * icons.
 */
package app.ui.settings.support;

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;
import af.hesab.app.view.fragment.settings.LanguageSettingsFragment;

import android.view.View;

import app.util.AppUtils;

/**
 * Switches the app to the Pashto locale and refreshes the language icons.
 */
public final class LanguageDoneListener implements View.OnClickListener {

    public final LanguageSettingsFragment fragment;

    public LanguageDoneListener(LanguageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LanguageSettingsFragment languageFragment = fragment;
        ((LocaleAwareCompatActivity) languageFragment.requireActivity()).updateLocale(AppUtils.getPashtoLocale());
        // Runs after updateLocale, so the icons are refreshed only once the new locale has been
        // requested.
        languageFragment.updateLanguageIcons();
    }
}
