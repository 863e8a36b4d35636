/*
 * Validates the edit-profile form and submits it as a multipart update. It reads name, last name,
 * email and gender, stops with an error dialog if either name is empty, then adds an optional
 * image file and enqueues the call with a bearer token from stored preferences.
 * ProfileUpdateCallback handles the reply.
 */
package app.ui.settings.support;

import af.hesab.app.R;
import af.hesab.app.model.ProfileSSO;
import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import android.view.View;

import java.io.File;

import app.common.util.UriUtils;
import app.network2.HesabApiFactory;
import app.common.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Validates the edit-profile form and submits the multipart update request.
 */
public final class SaveProfileListener implements View.OnClickListener {

    public final EditProfileSettingsFragment fragment;

    public SaveProfileListener(EditProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EditProfileSettingsFragment editFragment = fragment;

        // The preference store is created on the first save and kept on the fragment for later
        // taps.
        if (editFragment.presenter == null) {
            editFragment.presenter = new PreferenceStore(editFragment.requireContext());
        }

        String name = String.valueOf(editFragment.nameInput.getText());
        String lastName = String.valueOf(editFragment.binding.lastNameInput.getText());
        String email = String.valueOf(editFragment.emailInput.getText());
        // Gender is 1 when the radio button is checked and 2 otherwise, so it is never 0.
        int gender = editFragment.radioButton.isChecked() ? 1 : 2;

        // The first name is checked before the last name, and only the first failure is shown;
        // either failure returns before any request is built.
        if (name.isEmpty()) {
            editFragment.showErrorDialog(editFragment.resources.getString(R.string.plz_enter_first_name), 0);
            return;
        }

        if (lastName.isEmpty()) {
            editFragment.showErrorDialog(editFragment.resources.getString(R.string.plz_enter_last_name), 0);
            return;
        }

        // The progress dialog appears only after both checks pass, so a rejected form never leaves
        // it open.
        editFragment.showProgressDialog();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("name", name);
        multipartBuilder.addFormDataPart("lastName", lastName);
        // The email is sent exactly as typed, possibly empty, with no format check.
        multipartBuilder.addFormDataPart("email", email);
        multipartBuilder.addFormDataPart("gender", String.valueOf(gender));

        if (editFragment.imageUri != null) {
            File file = UriUtils.getFile(editFragment.requireContext(), editFragment.imageUri);
            String mimeType = editFragment.requireContext().getContentResolver().getType(editFragment.imageUri);
            // When the content resolver knows no type for the URI, the part falls back to
            // application/octet-stream.
            MediaType mediaType = MediaType.parse(mimeType == null ? "application/octet-stream" : mimeType);
            RequestBody fileRequestBody = RequestBody.create(file, mediaType);
            multipartBuilder.addPart(MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody));
        }

        // The token is read with an empty default, so if LogoutCallback has removed that key the
        // header becomes "Bearer " with nothing after it.
        Call<ProfileSSO> callUpdateAccount =
                HesabApiFactory.getInstance().createApi(editFragment.requireContext())
                        .updateProfile("Bearer " + editFragment.presenter.preferences.getString("B2G3Z5ALLA14M", ""), multipartBuilder.build());
        callUpdateAccount.enqueue(new ProfileUpdateCallback(editFragment));
    }
}
