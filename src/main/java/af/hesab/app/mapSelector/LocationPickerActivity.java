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

import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.location.GeocodeCallback;
import app.location.GeocodeService;
import app.location.LoadingDialogHelper;
import app.location.LocationApiHelper;
import app.location.ShowLoadingDialogTask;
import app.util.AppUtils;

import d.i.a.b.f.h_2;
import d.i.a.b.j.j.h0;
import d.i.a.b.j.j.j0;
import d.i.a.b.l.b;
import d.i.a.b.l.d_2;
import d.i.a.b.l.l_2;
import d.i.a.b.l.m_2;
import d.i.a.b.l.n_2;
import d.i.c.a0;
import d.i.c.b0;
import d.i.c.d0.o_2;
import d.i.c.d0.z.p_2;
import d.i.c.k_2;
import d.i.c.y;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import q.e0;

/**
 * Screen for choosing a place and returning its address and coordinates to the caller. The chosen
 * point comes from the device location, the place picker or a map callback, and is then turned
 * into an address by reverse geocoding, on the device first and remotely as a fallback.
 */
public class LocationPickerActivity extends Activity implements LocationApiHelper.ApiCallbacks, d_2 {

    public final String TAG = LocationPickerActivity.class.getSimpleName();
    /**
     * A no-op listener. It is kept non-null so that map setup registers a wrapper rather than
     * clearing the listener.
     */
    public b.c cameraListener = new b.c() {
        @Override
        public void U1() {
        }
    };
    /**
     * Empty until a lookup succeeds. GeocodeTask treats an empty value as "no address found" and
     * falls back to the remote lookup.
     */
    public String address = "";
    public String countryName, locality, adminArea;
    public double latitude, longitude;
    public boolean firstLocation = true;
    /**
     * Must match the request code checked in onActivityResult.
     */
    public int placePickerRequestCode = 1;
    public EditText addressInput;
    public ImageView currentLocationButton;
    public TextView selectLocationButton;
    public ImageView searchButton;
    public ProgressBar progressBar;
    public LocationApiHelper locationHelper;
    public b map;

    /**
     * Remote fallback for reverse geocoding. Without a network it only shows a toast, and the
     * callback is never reached.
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
            q.t0.a loggingInterceptor = new q.t0.a();
            loggingInterceptor.d(q.t0.a.a_2.BODY);
            e0 httpClient = new e0();
            o_2 m = o_2.c;
            y _defaultLongSerializationPolicy = y.DEFAULT;
            d.i.c.d_2 _defaultNamingPolicy = d.i.c.d_2.IDENTITY;
            HashMap _instanceCreators = new HashMap<>();
            List<b0> serializeFactories = new ArrayList<>();
            List<b0> deserializeFactories = new ArrayList<>();
            // The capacity leaves room for the three date adapters added below. With both lists
            // empty this is 0 + 0 + 3 = 3.
            int deserializeFactoriesSize = deserializeFactories.size() + serializeFactories.size() + 3;
            List<b0> builderFactories = new ArrayList<>(deserializeFactoriesSize);
            builderFactories.addAll(serializeFactories);
            Collections.reverse(builderFactories);
            List<b0> serializeFactoriesDecorated = new ArrayList<>(deserializeFactories);
            Collections.reverse(serializeFactoriesDecorated);
            builderFactories.addAll(serializeFactoriesDecorated);
            // One pattern serves Date, Timestamp and java.sql.Date, so all three parse and print
            // the same way.
            String _d = "yyyy-MM-dd'T'HH:mm:ssZ";

            d.i.c.a dateTypeAdapter = new d.i.c.a(Date.class, _d);
            d.i.c.a dateTypeAdapter2 = new d.i.c.a(Timestamp.class, _d);
            d.i.c.a dateTypeAdapter3 = new d.i.c.a(java.sql.Date.class, _d);

            a0<Class> CLASS = d.i.c.d0.z.o_2.a_4;
            builderFactories.add(new p_2(Date.class, dateTypeAdapter));
            builderFactories.add(new p_2(Timestamp.class, dateTypeAdapter2));
            builderFactories.add(new p_2(java.sql.Date.class, dateTypeAdapter3));

            k_2 gson = new k_2(m, _defaultNamingPolicy, _instanceCreators,
                    false, false, false, true, false, false, false, _defaultLongSerializationPolicy,
                    _d, 2, 2, serializeFactories, deserializeFactories, builderFactories);

            t.b0.b builder = new t.b0.b();
            builder.a("https://maps.googleapis.com");
            e0.a clientBuilder = httpClient.b();
            TimeUnit unit = TimeUnit.SECONDS;
            // Each timeout is set to 100 seconds.
            clientBuilder.b(100L, unit);
            clientBuilder.c(100L, unit);
            clientBuilder.A = q.s0.c.b("timeout", 100L, unit);
            clientBuilder.a(loggingInterceptor);
            builder.c(new e0(clientBuilder));
            t.h0.a.a converterFactory = new t.h0.a.a(gson);
            builder.d.add(converterFactory);
            AppUtils.dialogHelper = builder.b().b(GeocodeService.class);
        }
        // The query is "latitude,longitude" built with String.valueOf. For example, 34.5 and 69.2
        // give "34.5,69.2".
        AppUtils.dialogHelper.geocodeAddress(String.valueOf(latLng.a_4) + "," + String.valueOf(latLng.b)).y0(new GeocodeCallback(locationPickerActivity, latLng));
    }

    /**
     * Map-ready callback. Each remote map call rethrows RemoteException unchecked, so a failure
     * here ends setup with a crash rather than leaving a half-configured map.
     */
    @Override
    public void a(b map) {
        this.map = map;

        this.map.c();
        Objects.requireNonNull(this.map);
        try {
            this.map.a.v(1);
        } catch (RemoteException e) {
            throw new d.i.a.b.l.h.d_2(e);
        }
        Objects.requireNonNull(this.map);
        boolean p = false;
        try {
            p = this.map.a.B();
        } catch (RemoteException e) {
            throw new d.i.a.b.l.h.d_2(e);
        }
        if (p) {
            Objects.requireNonNull(this.map);
            try {
                this.map.a.Q(false);
            } catch (RemoteException e) {
                throw new d.i.a.b.l.h.d_2(e);
            }
        }
        b.a mapCallback = new b.a() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }
        };
        Objects.requireNonNull(this.map);
        try {
            this.map.a.Q0(new l_2(mapCallback));
        } catch (RemoteException e) {
            throw new d.i.a.b.l.h.d_2(e);
        }

        b currentMap = this.map;
        Objects.requireNonNull(currentMap);
        d.i.a.b.l.f_2 uiSettings = null;
        try {
            if (currentMap.b == null) {
                currentMap.b = new d.i.a.b.l.f_2(af.hesab.app.R());
            }
            uiSettings = currentMap.b;
        } catch (RemoteException e) {
            throw new d.i.a.b.l.h.d_2(e);
        }
        Objects.requireNonNull(uiSettings);
        try {
            uiSettings.a.f1(true);
        } catch (RemoteException e) {
            throw new d.i.a.b.l.h.d_2(e);
        }

        b listenerMap = this.map;
        b.c listener = this.cameraListener;
        Objects.requireNonNull(listenerMap);

        try {
            if (listener == null) {
                listenerMap.a.p1(null);
            } else {
                listenerMap.a.p1(new m_2(listener));
            }
        } catch (RemoteException e) {
            throw new d.i.a.b.l.h.d_2(e);
        }

        b.b_2 markerListener = new b.b_2() {
            @Override
            public void e5(d.i.a.b.l.h.c mark) {
            }
        };
        Objects.requireNonNull(this.map);
        try {
            this.map.a.Y(new n_2(markerListener));
        } catch (RemoteException e) {
            throw new d.i.a.b.l.h.d_2(e);
        }
        // Both coarse and fine location must be granted for this check to pass.
        final boolean locationPermission = ((i.h.c.a.a(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) && (i.h.c.a.a(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED));
        if (locationPermission) {
            checkLocationPermissions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.placePickerRequestCode) {
            // -1 is Activity.RESULT_OK, meaning a place was picked.
            if (resultCode == -1) {
                d.i.a.b.c.a.n(data, "intent must not be null");
                d.i.a.b.c.a.n(this, "context must not be null");
                d.i.a.b.k.f.a place = d.i.a.b.c.a.C(
                        data,
                        "selected_place",
                        PlaceEntity.CREATOR);
                this.address = place.t0().toString();
                this.addressInput.setText("" + this.address);
                LatLng latLng = place.z0();
                this.latitude = latLng.a_4;
                this.longitude = latLng.b;
                // The catch also absorbs the case where the map has not been delivered yet, which
                // leaves this.map null. The address text and coordinates are still updated above
                // it.
                try {
                    this.map.c();

                    d.i.a.b.l.h.c marker = new d.i.a.b.l.h.c();
                    marker.K0(new LatLng(this.latitude, this.longitude));
                    marker.b_3 = this.address;
                    marker.d_5 = d.i.a.b.c.a.I(R.drawable.ic_place_red_800_24dp);

                    // Zoom 14 here, while showLocation uses 18.
                    d.i.a.b.l.a localLatLngBounds = d.i.a.b.c.a.Q(new LatLng(this.latitude, this.longitude), 14.0F);
                    this.map.b(localLatLngBounds);
                    this.map.a(marker).a();

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if (resultCode == 2) {
                d.i.a.b.c.a.n(data, "intent must not be null");
                d.i.a.b.c.a.n(this, "context must not be null");
                com.google.android.gms.common.api.Status status = d.i.a.b.c.a.C(data, "status",
                        com.google.android.gms.common.api.Status.CREATOR);
                Log.i(TAG, status.c);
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
        // This asks only for fine location, with request code 8088. checkLocationPermissions below
        // may then ask for whatever is still missing under request code 2. Both codes are handled
        // in onRequestPermissionsResult.
        if (i.h.c.a.a(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            this.progressBar.setVisibility(View.VISIBLE);
            Log.d("OOOO", "c");
        } else {
            i.h.b.a.d(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 8088);
        }
        checkLocationPermissions();
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        Objects.requireNonNull(mapFragment);
        d.i.a.b.c.a.i("getMapAsync must be called on the main thread.");
        // Deliver the map right away if the fragment is ready, otherwise queue this callback
        if (mapFragment.a.a != null) {
            try {
                ((MapFragment.a) mapFragment.a.a).b.z0(new d.i.a.b.l.j_2(this));
            } catch (RemoteException e) {
                throw new d.i.a.b.l.h.d_2(e);
            }
        } else {
            mapFragment.a.h.add(this);
        }
        // The location client is created and connected here. A granted permission result creates
        // and connects a new one in its place.
        this.locationHelper = new LocationApiHelper(this, this);
        this.locationHelper.googleApiClient.d();
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If the picker intent cannot be built, the exception is swallowed and the
                    // click does nothing.
                    Intent intent = new d.i.a.b.k.f.c.a(1).a(LocationPickerActivity.this);
                    LocationPickerActivity locationPickerActivity = LocationPickerActivity.this;
                    locationPickerActivity.startActivityForResult(intent, locationPickerActivity.placePickerRequestCode);
                } catch (h_2 | d.i.a.b.f.g_2 e) {
                }
            }
        });
        this.selectLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys "address", "lat" and "long" are what the caller reads. The latitude and
                // longitude are the last values set here, whichever source set them.
                Intent data = new Intent();
                data.putExtra("address", LocationPickerActivity.this.addressInput.getText().toString().trim());
                data.putExtra("lat", LocationPickerActivity.this.latitude);
                data.putExtra("long", LocationPickerActivity.this.longitude);
                LocationPickerActivity.this.setResult(-1, data);

                LocationApiHelper helper = LocationPickerActivity.this.locationHelper;
                // Location updates are removed and the client disconnected only while connected.
                // This keeps the call off a client that never connected.
                if (helper.googleApiClient.j()) {
                    // Stop location updates before closing
                    h0 fusedLocationApi = d.i.a.b.k.b.d_5;
                    Objects.requireNonNull(fusedLocationApi);
                    helper.googleApiClient.g(new j0(helper.googleApiClient, helper));
                    helper.googleApiClient.e();
                }
                LocationPickerActivity.this.finish();
            }
        });
        this.currentLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationPickerActivity.this.progressBar.setVisibility(View.VISIBLE);
                Log.d("OOOO", "a");
                LocationPickerActivity activity = LocationPickerActivity.this;
                Objects.requireNonNull(activity);
                // With no cached fix, the click leaves the progress bar showing and does nothing
                // more.
                if (LoadingDialogHelper.lastLocation != null) {
                    LatLng latLng = new LatLng(LoadingDialogHelper.lastLocation.getLatitude(), LoadingDialogHelper.lastLocation.getLongitude());
                    activity.latitude = LoadingDialogHelper.lastLocation.getLatitude();
                    activity.longitude = LoadingDialogHelper.lastLocation.getLongitude();
                    Log.e("currentLocation", "" + activity.latitude);
                    // The marker and camera move happen before the network check, so they are
                    // shown even offline. Only the address lookup is skipped.
                    activity.showLocation(latLng);
                    if (!LoadingDialogHelper.isNetworkAvailable(activity)) {
                        activity.progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, "No internet connection available.", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    // The lookup starts from the coordinates just copied from the cached fix.
                    activity.new GeocodeTask(activity.latitude, activity.longitude).execute(new Void[0]);
                }
            }
        });
    }

    /**
     * Always records the point. The marker, camera move and hiding of the progress bar happen only
     * once the map has been delivered.
     */
    public final void showLocation(LatLng latLng) {
        this.latitude = latLng.a_4;
        this.longitude = latLng.b;
        if (this.map != null) {
            this.progressBar.setVisibility(View.GONE);
            d.i.a.b.l.h.c marker = new d.i.a.b.l.h.c();
            marker.K0(latLng);
            marker.d_5 = d.i.a.b.c.a.I(R.drawable.ic_place_red_800_24dp);
            this.map.a(marker);
            // Zoom 18, tilt 0, bearing 0.
            CameraPosition build = new CameraPosition(latLng, 18.0F, 0.0F, 0.0F);
            b currentMap = this.map;
            d.i.a.b.g.b cameraUpdate;
            try {
                d.i.a.b.l.g.a cameraUpdateFactory = d.i.a.b.c.a.e;
                d.i.a.b.c.a.n(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
                cameraUpdate = cameraUpdateFactory.Z(build);
                Objects.requireNonNull(cameraUpdate, "null reference");
            } catch (RemoteException e) {
                throw new d.i.a.b.l.h.d_2(e);
            }
            try {
                currentMap.a.u0(cameraUpdate);
            } catch (RemoteException e) {
                throw new d.i.a.b.l.h.d_2(e);
            }
            Log.d("OOOO", "2");
        }
    }

    /**
     * Request code 2 comes from checkLocationPermissions and 8088 from onCreate. Any other code is
     * ignored. A denial, or an empty result array, finishes with result 0 (RESULT_CANCELED). A
     * grant creates and connects a new location client.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 2) {
            if (requestCode == 8088) {
                // 0 is PackageManager.PERMISSION_GRANTED. Only the first entry is checked.
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    Log.d("OOOO", "444");
                    Intent data = new Intent();
                    setResult(0, data);
                    finish();
                    return;
                }
                this.progressBar.setVisibility(View.VISIBLE);
                Log.d("OOOO", "b");
                this.locationHelper = new LocationApiHelper(this, this);
                this.locationHelper.googleApiClient.d();
                Log.d("OOOO", "333");
            }
        } else if (grantResults.length <= 0 || grantResults[0] != 0) {
            Log.d("OOOO", "666");
            Intent data = new Intent();
            setResult(0, data);
            finish();
        } else {
            this.locationHelper = new LocationApiHelper(this, this);
            this.locationHelper.googleApiClient.d();
            Log.d("OOOO", "555");
        }
    }

    /**
     * Returns true only when both permissions are already granted. Otherwise it requests the
     * missing ones and returns false. The outcome arrives later in onRequestPermissionsResult with
     * request code 2.
     */
    public final boolean checkLocationPermissions() {
        int fineLocation = i.h.c.a.a(this, "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocation = i.h.c.a.a(this, "android.permission.ACCESS_COARSE_LOCATION");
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
        i.h.b.a.d(this, (String[])listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 2);
        return false;
    }


    /**
     * A null location is ignored. Every fix updates the static cache and the coordinates, but only
     * the first one starts an address lookup, because firstLocation is cleared before the network
     * check.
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

    @SuppressLint({"StaticFieldLeak"})
    public class GeocodeTask extends AsyncTask<Void, Void, Void> {
        public Double latitude;
        public Double longitude;

        public GeocodeTask(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                Geocoder geocoder = new Geocoder(LocationPickerActivity.this, Locale.getDefault());
                StringBuilder addressStringBuilder = new StringBuilder();
                // Only the first match is used.
                List<Address> addresses = geocoder.getFromLocation(this.latitude, this.longitude, 1);
                // address is not cleared here, so when no match comes back any earlier non-empty
                // address stays in place and is shown in onPostExecute.
                if (addresses != null && addresses.size() > 0) {
                    String addressLine = addresses.get(0).getAddressLine(0);
                    if (addressLine != null) {
                        // Each present part is followed by a space, so the text always ends with
                        // one. For example, locality and country alone give "Kabul Afghanistan ".
                        addressStringBuilder.append(addressLine).append(" ");
                    }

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
                // An IOException from the geocoder goes straight to the remote lookup, on this
                // background thread.
                LocationPickerActivity.reverseGeocodeRemote(LocationPickerActivity.this, new LatLng(this.latitude, this.longitude));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // An empty address is the signal to fall back to the remote lookup.
            if (LocationPickerActivity.this.address != null && !LocationPickerActivity.this.address.equalsIgnoreCase("")) {
                try {
                    LocationPickerActivity.this.map.c();
                    LocationPickerActivity.this.addressInput.setText("" + LocationPickerActivity.this.address);
                    d.i.a.b.l.h.c marker = new d.i.a.b.l.h.c();
                    marker.K0(new LatLng(this.latitude, this.longitude));
                    marker.b_3 = LocationPickerActivity.this.address;
                    marker.d_5 = d.i.a.b.c.a.I(R.drawable.ic_place_red_800_24dp);
                    d.i.a.b.l.a localLatLngBounds = d.i.a.b.c.a.Q(new LatLng(this.latitude, this.longitude), 14.0F);
                    LocationPickerActivity.this.map.b(localLatLngBounds);
                    LocationPickerActivity.this.map.a(marker).a();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                LocationPickerActivity.reverseGeocodeRemote(LocationPickerActivity.this, new LatLng(this.latitude, this.longitude));
            }
        }
    }

    /**
     * Finishes without setting a result, so the caller sees RESULT_CANCELED unless a result was
     * set earlier.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
