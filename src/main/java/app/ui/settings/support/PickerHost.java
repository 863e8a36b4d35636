package app.ui.settings.support;

import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

/**
 * Listener handed to the identity-document options sheet.
 */
public final class PickerHost {

    /**
     * Only holds the fragment; nothing else is defined here.
     */
    public final EditProfileSettingsFragment fragment;

    public PickerHost(EditProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
