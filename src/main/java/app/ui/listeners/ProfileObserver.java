/*
 * Passes each new profile value into the profile fragment's data binding so that the bound views
 * refresh; a null value is passed on as a null profile.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import af.hesab.app.model.Profile;
import af.hesab.app.view.fragment.ProfileFragment;

public final class ProfileObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ProfileFragment fragment = this.fragment;
        Profile profile = (Profile) obj;

        fragment.binding.setProfile(profile);
    }

    public ProfileObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
