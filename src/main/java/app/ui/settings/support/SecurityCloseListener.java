package app.ui.settings.support;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.settings.SecuritySettingsFragment;

import android.view.View;

import app.util.AppUtils;

/**
 * Closes the security-settings screen and dismisses the keyboard.
 */
public final class SecurityCloseListener implements View.OnClickListener {

    public final SecuritySettingsFragment fragment;

    public SecurityCloseListener(SecuritySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SecuritySettingsFragment fragment = this.fragment;
        // Uses the clicked view for the call, then hides the keyboard through binding.getRoot().
        Navigation.findNavController(v).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
