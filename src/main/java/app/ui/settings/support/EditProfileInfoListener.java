/*
 * Shows an InfoDialog with the edit-profile help text when its view is clicked. The text comes
 * from the fragment's resources field and the dialog is built on the fragment's context.
 */
package app.ui.settings.support;

import af.hesab.app.R;
import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import android.view.View;

import app.dialogs.InfoDialog;

/**
 * Shows the edit-profile information dialog.
 */
public final class EditProfileInfoListener implements View.OnClickListener {

    public final EditProfileSettingsFragment fragment;

    public EditProfileInfoListener(EditProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EditProfileSettingsFragment editFragment = fragment;
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        new InfoDialog(editFragment.requireContext(), editFragment.resources.getString(R.string.info_edit_profile)).show();
    }
}
