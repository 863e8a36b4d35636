package app.ui.settings.support;

import af.hesab.app.view.fragment.settings.LanguageSettingsFragment;

import android.view.View;

import app.util.AppUtils;

/**
 * Closes the language-settings screen and dismisses the keyboard.
 */
public final class LanguageCloseListener implements View.OnClickListener {

    public final LanguageSettingsFragment fragment;

    public LanguageCloseListener(LanguageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LanguageSettingsFragment languageFragment = fragment;
        // The call runs on binding.d_5, not on the clicked view, and comes before the keyboard is
        // hidden.
        i.h.b.e.w(languageFragment.binding.d_5).g();
        AppUtils.hideKeyboard(languageFragment.binding.d_5);
    }
}
