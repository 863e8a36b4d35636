package app.ui.settings.support;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.settings.SettingsFragment;

import android.view.View;

import app.util.AppUtils;

/**
 * Closes the settings screen and dismisses the keyboard.
 */
public final class SettingsCloseListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public SettingsCloseListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        // Uses the clicked view for the call, then hides the keyboard through binding.getRoot().
        Navigation.findNavController(view).navigateUp();
        AppUtils.hideKeyboard(settingsFragment.binding.getRoot());
    }
}
