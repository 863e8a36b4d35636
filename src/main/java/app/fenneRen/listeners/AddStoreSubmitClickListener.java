/*
 * Handles the add-store form submit. It reads four text inputs, then checks them, the category,
 * the location and two photos in a fixed order, and the first gap shows one error dialog and ends
 * the click. When all are present it shows a progress dialog and wraps both photos as multipart
 * file parts. It encrypts a JSON of the text fields, coordinates and category with the fragment's
 * encryptor and enqueues the add-store API call, whose result goes to AddStoreResponseCallback.
 * All of this state lives on the fragment: inputs, category id, coordinates and photo URIs.
 */
package app.fenneRen.listeners;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

import af.hesab.app.R;
import af.hesab.app.view.fragment.fenneRen.AddStoreFragment;

import android.content.Context;
import android.view.View;

import app.common.util.FileRequestBody;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;

import java.io.File;
import java.util.HashMap;

public final class AddStoreSubmitClickListener implements View.OnClickListener {
    public final AddStoreFragment fragment;

    public AddStoreSubmitClickListener(AddStoreFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {

        // The preference store is created on first use here because its encrypted payload is the
        // first argument of the addStore call below.
        if (fragment.preferenceStore == null) {
            Context context = fragment.requireContext();
            fragment.preferenceStore = new PreferenceStore(context);
        }

        String businessEnName = fragment.binding.englishNameInput.getText().toString();
        String businessPsName =
            fragment.binding.pashtoNameInput.getText().toString();
        String businessDrName =
            fragment.binding.dariNameInput.getText().toString();
        String businessAddress =
            fragment.binding.addressInput.getText().toString();

        // Only the first failing check shows a dialog; an empty English name, for example, hides
        // every later problem until it is filled in.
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
        } else if (fragment.billCategoryId == -1) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.plz_select_business_type),
                    0);
        } else if (fragment.latitude == -1.0 && fragment.longitude == -1.0) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.plz_select_location),
                    0);
        } else if (fragment.shopPhotoUri == null) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.select_street_photo),
                    0);
        } else if (fragment.buildingPhotoUri == null) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.select_inside_photo),
                    0);
        } else {
            fragment.showProgressDialog();
            if (fragment.buildingPhotoUri != null && fragment.shopPhotoUri != null) {
                FileRequestBody insideFile = new FileRequestBody(
                        new File(fragment.buildingPhotoUri.getPath()).getAbsoluteFile(),
                        fragment);
                FileRequestBody streetFile = new FileRequestBody(
                        new File(fragment.shopPhotoUri.getPath()).getAbsoluteFile(),
                        fragment);

                // The building photo is sent as inside_photo and the shop photo as front_photo,
                // each under its file's own name; a path ending in img_1.jpg is sent as img_1.jpg.
                MultipartBody.Part insidePartFile = MultipartBody.Part.createFormData(
                        "inside_photo",
                        new File(fragment.buildingPhotoUri.getPath()).getName(),
                        insideFile);

                MultipartBody.Part streetPartFile = MultipartBody.Part.createFormData(
                        "front_photo",
                        new File(fragment.shopPhotoUri.getPath()).getName(),
                        streetFile);

                // The coordinates and category id are joined to an empty string so they go into
                // the JSON as text; a latitude of 34.5 becomes "34.5".
                JSONObject object = new JSONObject();
                try {
                    object.put("business_name_en", businessEnName);
                    object.put("business_name_pa", businessPsName);
                    object.put("business_name_dr", businessDrName);
                    object.put("business_address", businessAddress);
                    object.put("gps_lat", fragment.latitude + "");
                    object.put("gps_lon", fragment.longitude + "");
                    object.put("business_category_id", fragment.billCategoryId + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only the encrypted JSON text is sent, as a single form field named data beside
                // the two file parts.
                String hash = fragment.hesabEncryptor.encrypt(object.toString());

                RequestBody body = RequestBody.create(MediaType.get("multipart/form-data"), hash);

                HashMap<String, RequestBody> data = new HashMap<String, RequestBody>();
                data.put("data", body);

                // The request runs asynchronously, and the callback gets the same fragment so it
                // can update this screen when the result arrives.
                HesabApiFactory.getInstance().createApi(fragment.requireActivity())
                        .addStore(fragment.preferenceStore.getEncryptedPayload(), data, insidePartFile, streetPartFile)
                        .enqueue(new AddStoreResponseCallback(fragment));
            }
        }
    }

}
