/*
 * Shared, stateless click listener that opens the language-settings destination through the
 * settings action. It finds the nav controller from the clicked view and passes no arguments.
 */
package app.ui.settings.support;

import af.hesab.app.R;

import android.view.View;

import androidx.navigation.Navigation;

/**
 * Opens the language-settings screen.
 */
public final class LanguageSettingsNavigateListener implements View.OnClickListener {

    public static final LanguageSettingsNavigateListener INSTANCE = new LanguageSettingsNavigateListener();

    @Override
    public void onClick(View v) {
        int actionId = R.id.actionSettingsToLangSettings;
        Navigation.findNavController(v).navigate(actionId, null);
    }
}
