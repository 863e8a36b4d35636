package app.ui.settings.support;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import android.view.View;

import app.util.AppUtils;

/**
 * Closes the edit-profile screen and dismisses the keyboard.
 */
public final class EditProfileCloseListener implements View.OnClickListener {

    public final EditProfileSettingsFragment fragment;

    public EditProfileCloseListener(EditProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EditProfileSettingsFragment editFragment = fragment;
        // Uses the clicked view for the call; the keyboard is then hidden via binding.getRoot().
        Navigation.findNavController(view).navigateUp();
        AppUtils.hideKeyboard(editFragment.binding.getRoot());
    }
}
