package app.ui.settings.support;

import af.hesab.app.R;
import af.hesab.app.model.ProfileSSO;
import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import android.view.View;

import java.io.File;

import app.common.util.MathUtil;
import app.common.util.UriUtils;
import app.network2.HesabApiFactory;
import app.common.util.PreferenceStore;

import q.c0;
import q.d0;
import q.h0;
import t.d_2;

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

        // Created lazily on the first save and reused on later clicks.
        if (editFragment.presenter == null) {
            editFragment.presenter = new PreferenceStore(editFragment.u0());
        }

        String name = MathUtil.textOf(editFragment.nameInput);
        String lastName = MathUtil.textOf(editFragment.emailInput);
        String email = MathUtil.textOf(editFragment.phoneInput);
        // Checked means 1 and unchecked means 2, so 0 is never sent.
        int gender = editFragment.radioButton.isChecked() ? 1 : 2;

        // Only the first two fields are required. An empty third field is still sent.
        if (name.isEmpty()) {
            editFragment.showErrorDialog(editFragment.resources.getString(R.string.plz_enter_first_name), 0);
            return;
        }

        if (lastName.isEmpty()) {
            editFragment.showErrorDialog(editFragment.resources.getString(R.string.plz_enter_last_name), 0);
            return;
        }

        // Shown only after validation passes, so an early return never leaves it open.
        // ProfileUpdateCallback hides it.
        editFragment.showProgressDialog();

        d0.a multipartBuilder = new d0.a();
        multipartBuilder.e(d0.h);
        multipartBuilder.a("name", name);
        multipartBuilder.a("lastName", lastName);
        multipartBuilder.a("email", email);
        multipartBuilder.a("gender", String.valueOf(gender));

        // The image part is added only when one was picked. If the resolver reports no MIME type,
        // application/octet-stream is used.
        if (editFragment.imageUri != null) {
            File file = UriUtils.getFile(editFragment.u0(), editFragment.imageUri);
            String mimeType = editFragment.u0().getContentResolver().getType(editFragment.imageUri);
            c0 mediaType = c0.c(mimeType == null ? "application/octet-stream" : mimeType);
            h0 fileRequestBody = new h0(file, mediaType);
            // The part is named "file" and carries the file's own name.
            multipartBuilder.c(d0.c.a("file", file.getName(), fileRequestBody));
        }

        // The header is "Bearer " plus the value stored under the key that LogoutCallback removes.
        d_2<ProfileSSO> callUpdateAccount =
                HesabApiFactory.getInstance().createApi(editFragment.u0())
                        .updateProfile("Bearer " + editFragment.presenter.preferences.getString("B2G3Z5ALLA14M", ""), multipartBuilder.d());
        // Both the success and the failure paths are handled by ProfileUpdateCallback.
        callUpdateAccount.y0(new ProfileUpdateCallback(editFragment));
    }
}
