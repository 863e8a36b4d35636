/*
 * Retrofit callback for the profile-update request; it always hides the progress dialog first. A
 * reply that carries a profile publishes it to the activity's view model and shows the server
 * message with its status code; other replies show an error dialog.
 */
package app.ui.settings.support;

import af.hesab.app.MainActivity;
import af.hesab.app.model.Profile;
import af.hesab.app.model.ProfileSSO;
import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import app.util.AppUtils;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Callback for the profile-update request.
 */
public class ProfileUpdateCallback implements Callback<ProfileSSO> {
    public final EditProfileSettingsFragment fragment;

    public ProfileUpdateCallback(EditProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ProfileSSO> call, Response<ProfileSSO> response) {
        fragment.hideProgressDialog();
        // There are three outcomes: a body with a profile, a body without one (error dialog with
        // the body's message and code 0), or no body but an error body parsed by
        // AppUtils.getErrorString. With neither, only the progress dialog is hidden.
        if (response.body() != null) {
            if (response.body().getProfile() != null) {
                MainActivity fragmentListener = ((MainActivity) fragment.requireActivity());
                Profile profile = response.body().getProfile();
                // setValue notifies active observers of the view model's profile at once and must
                // be called on the main thread.
                fragmentListener.viewModel.profile.setValue(profile);
                fragment.showInfoDialog(response.body().getMessage(),
                        response.body().getStatusCode());
            } else
                fragment.showErrorDialog(response.body().getMessage(), 0);
        } else if (response.errorBody() != null) {
            fragment.showErrorDialog(AppUtils.getErrorString(response.errorBody()), 0);
        }
    }

    @Override
    public void onFailure(Call<ProfileSSO> call, Throwable t) {
        // Transport failures pass the throwable to the fragment's handleNetworkError, and no
        // dialog is shown here.
        fragment.handleNetworkError(t);
    }
}
