/*
 * Opens a bottom sheet with two identity-document types, keyed 0 for tazkera and 1 for passport. A
 * PickerHost wrapping the fragment is passed to the sheet as its listener.
 */
package app.ui.settings.support;

import af.hesab.app.R;
import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import android.view.View;

import java.util.HashMap;

import app.dialogs.OptionsChooserSheet;

/**
 * Shows the identity-document type picker (tazkera or passport).
 */
public final class IdTypePickerListener implements View.OnClickListener {

    public final EditProfileSettingsFragment fragment;

    public IdTypePickerListener(EditProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EditProfileSettingsFragment profileFragment = fragment;
        // The integer keys identify the chosen option, so 0 and 1 must stay paired with these two
        // strings. The labels are read from resources at click time, so they follow the current
        // locale.
        final HashMap<Integer, String> listOfOptions = new HashMap<>();
        listOfOptions.put(0, profileFragment.requireContext().getResources().getString(R.string.tazkera));
        listOfOptions.put(1, profileFragment.requireContext().getResources().getString(R.string.passport));
        // The sheet is shown on the parent fragment manager, with the fragment's own tag as the
        // transaction tag.
        new OptionsChooserSheet(
                listOfOptions, new PickerHost(profileFragment))
                .show(profileFragment.getParentFragmentManager(), profileFragment.getTag());
    }
}
