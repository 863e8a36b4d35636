/*
 * Lets the user pick a location on a Google map and returns its address and coordinates to the
 * calling activity. A position comes from fused location fixes delivered to updateLocation, from
 * the current-location button (which reads the fix cached in LoadingDialogHelper.lastLocation), or
 * from a Place Autocomplete search started by the search button and received in onActivityResult.
 * A GeocodeTask turns a coordinate into an address with the platform Geocoder and falls back to
 * reverseGeocodeRemote, a Retrofit call whose response goes to GeocodeCallback. The latitude and
 * longitude fields, with the text of the address input, are what the select button sends back; map
 * stays null until onMapReady runs, and the location helper is replaced after a permission grant
 * and disconnected on select or destroy.
 */
package af.hesab.app.mapSelector;

import af.hesab.app.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.GsonBuilder;

import app.location.GeocodeCallback;
import app.location.GeocodeService;
import app.location.LoadingDialogHelper;
import app.location.LocationApiHelper;
import app.location.ShowLoadingDialogTask;
import app.network2.HesabApiFactory;
import app.util.AppUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Implements LocationApiHelper.ApiCallbacks so the helper created in onCreate can report to this
 * activity, and OnMapReadyCallback so getMapAsync can hand over the map.
 */
public class LocationPickerActivity extends Activity implements LocationApiHelper.ApiCallbacks, OnMapReadyCallback {

    public final String TAG = LocationPickerActivity.class.getSimpleName();
    /**
     * No-op camera-idle listener installed in onMapReady; the camera stopping does not start any
     * lookup.
     */
    public GoogleMap.OnCameraIdleListener cameraListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
        }
    };
    /**
     * Last resolved address text; GeocodeTask empties it before each lookup and onPostExecute
     * treats an empty value as no match.
     */
    public String address = "";
    public String countryName, locality, adminArea;
    /**
     * Coordinates returned by the select button; written by showLocation, updateLocation,
     * onActivityResult and the current-location button.
     */
    public double latitude, longitude;
    /**
     * Lets only the first fix in updateLocation start a geocode, so later fixes move the stored
     * coordinates without rewriting the address.
     */
    public boolean firstLocation = true;
    /**
     * Request code that ties the autocomplete launch in the search button to onActivityResult.
     */
    public int placePickerRequestCode = 1;
    public EditText addressInput;
    public ImageView currentLocationButton;
    public TextView selectLocationButton;
    public ImageView searchButton;
    public ProgressBar progressBar;
    public LocationApiHelper locationHelper;
    /**
     * Null until onMapReady; showLocation checks it, while onActivityResult and
     * GeocodeTask.onPostExecute use it inside try blocks.
     */
    public GoogleMap map;

    /**
     * Remote fallback used when the platform Geocoder yields no address. Without a network it only
     * shows a toast; otherwise it shows the loading dialog on the UI thread and sends the
     * coordinate as lat,lng text, so 34.5 and 69.2 become 34.5,69.2, to
     * GeocodeService.geocodeAddress, with GeocodeCallback given the activity and coordinate.
     */
    public static void reverseGeocodeRemote(LocationPickerActivity locationPickerActivity, LatLng latLng) {
        if (!LoadingDialogHelper.isNetworkAvailable(locationPickerActivity)) {
            Toast.makeText(locationPickerActivity, "No internet connection available.", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        locationPickerActivity.runOnUiThread(new ShowLoadingDialogTask(locationPickerActivity));

        // The geocoding client is built once and then reused
        if (AppUtils.dialogHelper == null) {
            // Logs full request and response bodies for every call through this client.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            String _d = "yyyy-MM-dd'T'HH:mm:ssZ";
            Retrofit.Builder builder = new Retrofit.Builder();
            // The geocoding host is a setting: the wallet API's base URL (the stand-in answers it).
            builder.baseUrl(HesabApiFactory.getBaseUrl(locationPickerActivity));
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect, read and write timeouts are each 100 seconds.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(100L, unit).readTimeout(100L, unit).writeTimeout(100L, unit);
            clientBuilder.addInterceptor(loggingInterceptor);
            builder.client(clientBuilder.build());
            // Retrofit callbacks are posted to the main looper, so GeocodeCallback runs on the UI
            // thread and can touch views.
            builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
            // Gson parses date fields with the pattern held in _d.
            builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat(_d).create()));
            // Cached in the static AppUtils.dialogHelper, so later calls, from this or any later
            // instance, reuse the service and the base URL read on the first call.
            AppUtils.dialogHelper = builder.build().create(GeocodeService.class);
        }
        // enqueue returns at once; the result arrives later through GeocodeCallback.
        AppUtils.dialogHelper.geocodeAddress(String.valueOf(latLng.latitude) + "," + String.valueOf(latLng.longitude)).enqueue(new GeocodeCallback(locationPickerActivity, latLng));
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Kept for showLocation, onActivityResult and GeocodeTask, which all draw on it.
        this.map = map;

        this.map.clear();
        this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Which of the map's layer switches this turns off is unverified (traffic taken).
        if (this.map.isTrafficEnabled()) {
            this.map.setTrafficEnabled(false);
        }
        this.map.getUiSettings().setZoomControlsEnabled(true);
        this.map.setOnCameraIdleListener(this.cameraListener);
        // No-op listener; tapping a marker's info window does nothing.
        GoogleMap.OnInfoWindowClickListener markerListener = new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(com.google.android.gms.maps.model.Marker mark) {
            }
        };
        this.map.setOnInfoWindowClickListener(markerListener);
        // Requires both coarse and fine location; with both granted, checkLocationPermissions
        // finds nothing missing and returns true without asking, and that result is not used here.
        final boolean locationPermission = ((ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED));
        if (locationPermission) {
            checkLocationPermissions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only answers from the autocomplete screen are handled; other request codes are ignored.
        if (requestCode == this.placePickerRequestCode) {
            // On result code -1 the chosen place replaces the address and coordinates; the
            // location fix and geocoder are not consulted.
            if (resultCode == -1) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                this.address = place.getAddress().toString();
                this.addressInput.setText("" + this.address);
                LatLng latLng = place.getLatLng();
                this.latitude = latLng.latitude;
                this.longitude = latLng.longitude;
                // Map calls are wrapped so an exception, including map still being null before
                // onMapReady, is only printed while the address field and input keep the new text.
                try {
                    this.map.clear();

                    MarkerOptions marker = new MarkerOptions();
                    marker.position(new LatLng(this.latitude, this.longitude));
                    marker.title(this.address);
                    marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_red_800_24dp));

                    // Zoom 14 here and in GeocodeTask, against 18 in showLocation.
                    this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.latitude, this.longitude), 14.0F));
                    // The info window shows the marker title, which is the place's address.
                    this.map.addMarker(marker).showInfoWindow();

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if (resultCode == 2) {
                // For result code 2 the Status message is only logged; nothing on screen changes.
                com.google.android.gms.common.api.Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i(TAG, String.valueOf(status.getStatusMessage()));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_picker);
        this.addressInput = findViewById(R.id.txtUserAddress);
        this.currentLocationButton = findViewById(R.id.imgCurrentloc);
        this.selectLocationButton = findViewById(R.id.txtSelectLocation);
        this.searchButton = findViewById(R.id.imgSearch);
        this.progressBar = findViewById(R.id.determinateBar);
        // With fine location already granted, the progress bar shows until a fix is drawn and
        // checkLocationPermissions asks for coarse location if that alone is missing, under code
        // 2. Otherwise only fine location is requested under code 8088; both codes come back to
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            this.progressBar.setVisibility(View.VISIBLE);
            Log.d("OOOO", "c");
            checkLocationPermissions();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 8088);
        }
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // Fails at once with NullPointerException if the layout has no map fragment.
        Objects.requireNonNull(mapFragment);
        // Delivers the map right away if the fragment is ready, otherwise queues this callback
        mapFragment.getMapAsync(this);
        // The helper is created and connected even before permission is granted;
        // onRequestPermissionsResult replaces it once a grant arrives.
        this.locationHelper = new LocationApiHelper(this, this);
        this.locationHelper.googleApiClient.connect();
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If Play services is missing or needs repair, the exception is swallowed and
                // nothing opens.
                try {
                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN).build(LocationPickerActivity.this);
                    LocationPickerActivity locationPickerActivity = LocationPickerActivity.this;
                    locationPickerActivity.startActivityForResult(intent, locationPickerActivity.placePickerRequestCode);
                } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                }
            }
        });
        this.selectLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller gets the trimmed text of the input, which the user can edit, plus the
                // latitude and longitude fields as doubles under keys lat and long.
                Intent data = new Intent();
                data.putExtra("address", LocationPickerActivity.this.addressInput.getText().toString().trim());
                data.putExtra("lat", LocationPickerActivity.this.latitude);
                data.putExtra("long", LocationPickerActivity.this.longitude);
                LocationPickerActivity.this.setResult(-1, data);

                // Updates are removed only while the client is connected; disconnect follows in
                // the same branch.
                LocationApiHelper helper = LocationPickerActivity.this.locationHelper;
                if (helper.googleApiClient.isConnected()) {
                    // Stop location updates before closing
                    LocationServices.FusedLocationApi.removeLocationUpdates(helper.googleApiClient, helper);
                    helper.googleApiClient.disconnect();
                }
                LocationPickerActivity.this.finish();
            }
        });
        this.currentLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is shown first; if no fix is cached, nothing else happens and
                // it stays visible.
                LocationPickerActivity.this.progressBar.setVisibility(View.VISIBLE);
                Log.d("OOOO", "a");
                LocationPickerActivity activity = LocationPickerActivity.this;
                Objects.requireNonNull(activity);
                // LoadingDialogHelper.lastLocation is the static copy stored by updateLocation.
                if (LoadingDialogHelper.lastLocation != null) {
                    LatLng latLng = new LatLng(LoadingDialogHelper.lastLocation.getLatitude(), LoadingDialogHelper.lastLocation.getLongitude());
                    activity.latitude = LoadingDialogHelper.lastLocation.getLatitude();
                    activity.longitude = LoadingDialogHelper.lastLocation.getLongitude();
                    Log.e("currentLocation", "" + activity.latitude);
                    // The marker and camera move happen before the network check, so they work
                    // offline; only the address lookup needs a connection.
                    activity.showLocation(latLng);
                    if (!LoadingDialogHelper.isNetworkAvailable(activity)) {
                        activity.progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, "No internet connection available.", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    // The task takes the fields just set, so the address it finds matches the
                    // marker.
                    activity.new GeocodeTask(activity.latitude, activity.longitude).execute(new Void[0]);
                }
            }
        });
    }

    /**
     * Stores the coordinate and, once the map exists, hides the progress bar, adds a marker and
     * animates the camera to zoom 18 with no tilt or bearing. The map is not cleared here, so
     * earlier markers stay until a found address makes GeocodeTask.onPostExecute clear it. Before
     * onMapReady only the fields change and the progress bar stays visible.
     */
    public final void showLocation(LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
        if (this.map != null) {
            this.progressBar.setVisibility(View.GONE);
            MarkerOptions marker = new MarkerOptions();
            marker.position(latLng);
            marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_red_800_24dp));
            this.map.addMarker(marker);
            CameraPosition build = new CameraPosition(latLng, 18.0F, 0.0F, 0.0F);
            this.map.animateCamera(CameraUpdateFactory.newCameraPosition(build));
            Log.d("OOOO", "2");
        }
    }

    /**
     * Code 2 comes from checkLocationPermissions and 8088 from onCreate; any other code is
     * ignored. For either, an empty result array or a first result other than 0 finishes the
     * activity with result code 0 and an empty Intent; only the first entry is checked, even when
     * two permissions were asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 2) {
            if (requestCode == 8088) {
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    Log.d("OOOO", "444");
                    Intent data = new Intent();
                    setResult(0, data);
                    finish();
                    return;
                }
                this.progressBar.setVisibility(View.VISIBLE);
                Log.d("OOOO", "b");
                // The helper connected before the grant stops its updates and disconnects before
                // its replacement connects.
                disconnectLocationHelper();
                this.locationHelper = new LocationApiHelper(this, this);
                this.locationHelper.googleApiClient.connect();
                Log.d("OOOO", "333");
            }
        } else if (grantResults.length <= 0 || grantResults[0] != 0) {
            Log.d("OOOO", "666");
            Intent data = new Intent();
            setResult(0, data);
            finish();
        } else {
            disconnectLocationHelper();
            this.locationHelper = new LocationApiHelper(this, this);
            this.locationHelper.googleApiClient.connect();
            Log.d("OOOO", "555");
        }
    }

    /**
     * Returns true when both fine and coarse location are granted. Otherwise it requests only the
     * missing ones under code 2 and returns false at once; the answer arrives later in
     * onRequestPermissionsResult.
     */
    public final boolean checkLocationPermissions() {
        int fineLocation = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocation = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (fineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.ACCESS_FINE_LOCATION");
        }
        if (coarseLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.ACCESS_COARSE_LOCATION");
        }
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, (String[])listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 2);
        return false;
    }

    /**
     * Does nothing when no helper exists. Updates are removed only from a connected client, but
     * disconnect is called either way.
     */
    private void disconnectLocationHelper() {
        LocationApiHelper helper = this.locationHelper;
        if (helper != null) {
            if (helper.googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(helper.googleApiClient, helper);
            }
            helper.googleApiClient.disconnect();
        }
    }


    /**
     * A null location is ignored; each non-null fix is cached in LoadingDialogHelper.lastLocation
     * and copied into latitude and longitude. Only the first fix starts a GeocodeTask; with no
     * network the progress bar is hidden and a toast shown instead, and since firstLocation is
     * already false, no later fix retries.
     */
    public void updateLocation(Location location) {

        if (location != null) {
            LoadingDialogHelper.lastLocation = location;
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            if (this.firstLocation) {
                this.firstLocation = false;
                if (LoadingDialogHelper.isNetworkAvailable(this)) {
                    new GeocodeTask(LoadingDialogHelper.lastLocation.getLatitude(), LoadingDialogHelper.lastLocation.getLongitude()).execute(new Void[0]);
                } else {
                    this.progressBar.setVisibility(View.GONE);
                    Toast.makeText(this, "No internet connection available.", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }

    /**
     * Inner AsyncTask that resolves a coordinate with the platform Geocoder off the UI thread,
     * then on the UI thread draws the result or hands over to reverseGeocodeRemote. It writes the
     * activity's address, locality, adminArea and countryName fields from the background thread.
     */
    @SuppressLint({"StaticFieldLeak"})
    public class GeocodeTask extends AsyncTask<Void, Void, Void> {
        // Boxed copies of the coordinate, unboxed for the geocoder, marker and camera.
        public Double latitude;
        public Double longitude;

        public GeocodeTask(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public Void doInBackground(Void... params) {
            LocationPickerActivity.this.address = "";
            try {
                Geocoder geocoder = new Geocoder(LocationPickerActivity.this, Locale.getDefault());
                StringBuilder addressStringBuilder = new StringBuilder();
                // Asks for at most one match; only the first Address is read.
                List<Address> addresses = geocoder.getFromLocation(this.latitude, this.longitude, 1);
                // address is cleared above, so when no match comes back it stays empty and
                // onPostExecute falls back to the remote lookup.
                if (addresses != null && addresses.size() > 0) {
                    String addressLine = addresses.get(0).getAddressLine(0);
                    if (addressLine != null) {
                        addressStringBuilder.append(addressLine).append(" ");
                    }

                    // locality, adminArea and countryName are stored on the activity, and each is
                    // set to null when the match lacks it.
                    LocationPickerActivity.this.locality = addresses.get(0).getLocality();
                    if (LocationPickerActivity.this.locality != null) {
                        addressStringBuilder.append(LocationPickerActivity.this.locality).append(" ");
                    }

                    LocationPickerActivity.this.adminArea = addresses.get(0).getAdminArea();
                    if (LocationPickerActivity.this.adminArea != null) {
                        addressStringBuilder.append(LocationPickerActivity.this.adminArea).append(" ");
                    }

                    LocationPickerActivity.this.countryName = addresses.get(0).getCountryName();
                    if (LocationPickerActivity.this.countryName != null) {
                        addressStringBuilder.append(LocationPickerActivity.this.countryName).append(" ");
                    }

                    String postalCode = addresses.get(0).getPostalCode();
                    if (postalCode != null) {
                        addressStringBuilder.append(postalCode).append(" ");
                    }

                    LocationPickerActivity.this.address = addressStringBuilder.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException from the geocoder leaves address empty, so onPostExecute runs the
                // remote lookup on the main thread.
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // On a match the text fills the input, the map is cleared and one titled marker is
            // placed at zoom 14; otherwise the coordinate goes to the remote lookup.
            if (LocationPickerActivity.this.address != null && !LocationPickerActivity.this.address.equalsIgnoreCase("")) {
                try {
                    LocationPickerActivity.this.addressInput.setText("" + LocationPickerActivity.this.address);
                    LocationPickerActivity.this.map.clear();
                    MarkerOptions marker = new MarkerOptions();
                    marker.position(new LatLng(this.latitude, this.longitude));
                    marker.title(LocationPickerActivity.this.address);
                    marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_red_800_24dp));
                    LocationPickerActivity.this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.latitude, this.longitude), 14.0F));
                    LocationPickerActivity.this.map.addMarker(marker).showInfoWindow();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                // The remote path checks the network itself and only toasts when offline.
                LocationPickerActivity.reverseGeocodeRemote(LocationPickerActivity.this, new LatLng(this.latitude, this.longitude));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without calling setResult.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item but the one with id 16908332 gets the default handling; that one closes the
        // activity without calling setResult.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and disconnects the helper before the activity is torn down.
        disconnectLocationHelper();
        super.onDestroy();
    }
}
