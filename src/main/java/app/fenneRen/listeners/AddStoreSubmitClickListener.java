package app.fenneRen.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.fenneRen.AddStoreFragment;

import android.content.Context;
import android.view.View;

import app.common.util.FileRequestBody;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;

import java.io.File;
import java.util.HashMap;

/**
 * Validates the add-store form, then uploads both photos and the encrypted form fields in one
 * multipart request.
 */
public final class AddStoreSubmitClickListener implements View.OnClickListener {
    public final AddStoreFragment fragment;

    public AddStoreSubmitClickListener(AddStoreFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {

        // The preference store is created lazily, because its token is needed when the request is
        // sent.
        if (fragment.sessionManager == null) {
            Context context = fragment.u0();
            fragment.sessionManager = new PreferenceStore(context);
        }

        String businessEnName = fragment.binding.businessNameEn.getText().toString();
        String businessPsName =
            fragment.binding.businessNamePs.getText().toString();
        String businessDrName =
            fragment.binding.businessNameDr.getText().toString();
        String businessAddress =
            fragment.binding.businessAddress.getText().toString();

        // Checks run in this order and only the first failure is shown. isEmpty is a zero-length
        // test, so whitespace-only text passes.
        if (businessEnName.isEmpty()) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.plz_bus_en_name),
                    0);
        } else if (businessPsName.isEmpty()) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.plz_bus_ps_name),
                    0);
        } else if (businessDrName.isEmpty()) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.plz_bus_dr_name),
                    0);
        } else if (businessAddress.isEmpty()) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.plz_bus_add),
                    0);
        } else if (fragment.categoryIndex == -1) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.plz_select_business_type),
                    0);
        } else if (fragment.latitude == -1.0 && fragment.longitude == -1.0) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.plz_select_location),
                    0);
        } else if (fragment.streetPhotoUri == null) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.select_street_photo),
                    0);
        } else if (fragment.insidePhotoUri == null) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.select_inside_photo),
                    0);
        } else {
            fragment.showProgressDialog();
            if (fragment.insidePhotoUri != null && fragment.streetPhotoUri != null) {
                FileRequestBody insideFile = new FileRequestBody(
                        new File(fragment.insidePhotoUri.getPath()).getAbsoluteFile(),
                        fragment);
                FileRequestBody streetFile = new FileRequestBody(
                        new File(fragment.streetPhotoUri.getPath()).getAbsoluteFile(),
                        fragment);

                q.d0.c insidePartFile = q.d0.c.a(
                        "inside_photo",
                        new File(fragment.insidePhotoUri.getPath()).getName(),
                        insideFile);

                q.d0.c streetPartFile = q.d0.c.a(
                        "front_photo",
                        new File(fragment.insidePhotoUri.getPath()).getName(),
                        streetFile);

                s.b.c object = new s.b.c();
                try {
                    object.v("business_name_en", businessEnName);
                    object.v("business_name_pa", businessPsName);
                    object.v("business_name_dr", businessDrName);
                    object.v("business_address", businessAddress);
                    // Numbers are sent as strings, for example latitude 34.5 becomes "34.5" and
                    // category id 7 becomes "7".
                    object.v("gps_lat", fragment.latitude + "");
                    object.v("gps_lon", fragment.longitude + "");
                    object.v("business_category_id", fragment.categoryIndex + "");
                } catch (s.b.b e) {
                    e.printStackTrace();
                }

                // The whole JSON text is encrypted into a single value, which is sent as the
                // "data" part.
                String hash = fragment.requestBuilder.encrypt(object.toString());

                q.k0 body = q.k0.c(q.c0.c("multipart/form-data"), hash);

                HashMap<String, q.k0> data = new HashMap<String, q.k0>();
                data.put("data", body);

                // The token is read at send time, and the outcome is handled by
                // AddStoreResponseCallback.
                HesabApiFactory.getInstance().createApi(fragment.t0())
                        .addStore(fragment.sessionManager.getEncryptedPayload(), data, insidePartFile, streetPartFile)
                        .y0(new AddStoreResponseCallback(fragment));
            }
        }
    }

}
