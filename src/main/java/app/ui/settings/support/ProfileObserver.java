/*
 * Observer that stores each emitted Profile on the edit-profile fragment and binds it to the
 * layout. The fragment's pendingRequest serves as a remembered verification state, where -1 means
 * not yet set.
 */
package app.ui.settings.support;

import af.hesab.app.model.Profile;
import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import androidx.lifecycle.Observer;

/**
 * Applies an updated profile to the edit-profile screen.
 */
public final class ProfileObserver implements Observer {

    public final EditProfileSettingsFragment fragment;

    public ProfileObserver(EditProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object profileObject) {
        EditProfileSettingsFragment editFragment = fragment;
        Profile profile = (Profile) profileObject;
        editFragment.profile = profile;
        editFragment.binding.setProfile(profile);

        // The first emission, with pendingRequest at -1, copies the profile's verified value, say
        // 2. Later emissions overwrite the bound profile's verified value with that stored 2, and
        // the secondary button is disabled because 2 is non-zero.
        if (editFragment.pendingRequest == -1)
            editFragment.pendingRequest = profile.getVerified();
        else {
            Profile p = editFragment.binding.profile;
            p.setVerified(editFragment.pendingRequest);
            editFragment.binding.setProfile(p);

            if (editFragment.pendingRequest != 0)
                editFragment.binding.secondaryButton.setEnabled(false);
        }
    }
}
