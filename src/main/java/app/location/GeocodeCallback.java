/*
 * Retrofit callback for one reverse-geocoding request made for a LatLng on behalf of a
 * LocationPickerActivity. When the response succeeds and carries an address, it writes that
 * address into the activity and its input field and stores the coordinates. Every outcome hides
 * the progress bar and dismisses the shared loading dialog.
 */
package app.location;

import af.hesab.app.mapSelector.LocationPickerActivity;

import com.google.android.gms.maps.model.LatLng;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeocodeCallback implements Callback<GeocodeResult> {
    public final LocationPickerActivity locationPickerActivity;
    /**
     * The coordinates that were sent; they are copied into the activity only on success.
     */
    public final LatLng latLng;

    public GeocodeCallback(LocationPickerActivity activity, LatLng latLng) {
        this.locationPickerActivity = activity;
        this.latLng = latLng;
    }

    @Override
    public void onResponse(Call<GeocodeResult> call, Response<GeocodeResult> response) {
        LoadingDialogHelper.dismissLoadingDialog();
        // An HTTP error, an empty body or an empty results list leaves the activity's address and
        // coordinates as they were.
        if (response.isSuccessful() && response.body() != null && response.body().getAddress() != null) {
            // The first result's address becomes the picked place's address.
            locationPickerActivity.address = response.body().getAddress();
            locationPickerActivity.addressInput.setText(locationPickerActivity.address);
            locationPickerActivity.latitude = latLng.latitude;
            locationPickerActivity.longitude = latLng.longitude;
            locationPickerActivity.progressBar.setVisibility(View.GONE);
        }
        // Reached on every response, so the spinner is hidden even when there is no address.
        locationPickerActivity.progressBar.setVisibility(View.GONE);
        LoadingDialogHelper.dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<GeocodeResult> call, Throwable t) {
        t.printStackTrace();
        locationPickerActivity.progressBar.setVisibility(View.GONE);
        LoadingDialogHelper.dismissLoadingDialog();
    }
}
