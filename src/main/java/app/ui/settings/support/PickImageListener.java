/*
 * Opens the profile image picker when READ_EXTERNAL_STORAGE is already granted. Otherwise it
 * requests that permission with request code 1006, so the answer arrives in the fragment's
 * permission callback.
 */
package app.ui.settings.support;

import androidx.core.content.ContextCompat;
import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

/**
 * Opens the image picker, requesting read-storage permission when it is missing.
 */
public final class PickImageListener implements View.OnClickListener {

    public final EditProfileSettingsFragment fragment;

    public PickImageListener(EditProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EditProfileSettingsFragment editFragment = fragment;

        int permissionStatus = ContextCompat.checkSelfPermission(editFragment.requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // A click without the permission never opens the picker; this listener does not retry
        // after the user grants access.
        if (permissionStatus == PackageManager.PERMISSION_GRANTED)
            editFragment.openImagePicker();
        else
            editFragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1006);
    }
}
