package app.ui.settings.support;

import af.hesab.app.MainActivity;
import af.hesab.app.model.Profile;
import af.hesab.app.model.ProfileSSO;
import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import app.util.AppUtils;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Callback for the profile-update request.
 */
public class ProfileUpdateCallback implements f_2<ProfileSSO> {
    public final EditProfileSettingsFragment fragment;

    public ProfileUpdateCallback(EditProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f(d_2<ProfileSSO> call, a0<ProfileSSO> response) {
        // Hidden first, so every outcome clears the dialog that SaveProfileListener opened,
        // including when b and c are both null.
        fragment.hideProgressDialog();
        // If b and c are both null, nothing beyond hiding the dialog happens.
        if (response.b != null) {
            if (response.b.getProfile() != null) {
                // The cast requires the host activity to be MainActivity.
                MainActivity fragmentListener = ((MainActivity) fragment.t0());
                Profile profile = response.b.getProfile();
                fragmentListener.viewModel.profile.l(profile);
                // The status code is passed through on success; both error branches pass 0.
                fragment.showInfoDialog(response.b.getMessage(),
                        response.b.getStatusCode());
            } else
                fragment.showErrorDialog(response.b.getMessage(), 0);
        } else if (response.c != null) {
            fragment.showErrorDialog(AppUtils.getErrorString(response.c), 0);
        }
    }

    @Override
    public void g(d_2<ProfileSSO> call, Throwable t) {
        // A failed request also clears the progress dialog only if handleNetworkError does.
        fragment.handleNetworkError(t);
    }
}
