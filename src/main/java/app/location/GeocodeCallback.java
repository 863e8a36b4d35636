package app.location;

import af.hesab.app.mapSelector.LocationPickerActivity;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Handles the geocoding reply for one coordinate pair.
 */
public class GeocodeCallback implements f_2<GeocodeResult> {
    public final LocationPickerActivity locationPickerActivity;
    public final LatLng latLng;

    public GeocodeCallback(LocationPickerActivity activity, LatLng latLng) {
        this.locationPickerActivity = activity;
        this.latLng = latLng;
    }

    @Override
    public void f(d_2<GeocodeResult> call, a0<GeocodeResult> response) {
        // Runs before the status check, so the dialog closes on every response.
        LoadingDialogHelper.dismissLoadingDialog();
        if (response.a()) {
            // A successful response ends here with a NullPointerException.
            Objects.requireNonNull(response.b);
            throw null;
        }
        LoadingDialogHelper.dismissLoadingDialog();
    }

    @Override
    public void g(d_2<GeocodeResult> call, Throwable t) {
        t.printStackTrace();
        LoadingDialogHelper.dismissLoadingDialog();
    }
}
