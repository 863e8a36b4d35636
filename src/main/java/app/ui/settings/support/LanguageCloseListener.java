package app.ui.settings.support;

import androidx.navigation.Navigation;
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
        // The call runs on binding.getRoot(), not on the clicked view, and comes before the keyboard is
        // hidden.
        Navigation.findNavController(languageFragment.binding.getRoot()).navigateUp();
        AppUtils.hideKeyboard(languageFragment.binding.getRoot());
    }
}
