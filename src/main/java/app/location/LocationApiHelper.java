/*
 * Connects to fused location through a GoogleApiClient and feeds location fixes to a
 * LocationPickerActivity. The constructor builds the client, registering this object for its
 * callbacks, and a LocationRequest. The client must be connected elsewhere before anything
 * happens. Once connected, and only with fine-location permission, it starts an asynchronous
 * settings check answered in onResult, pushes the last known location, then subscribes to periodic
 * updates that arrive in onLocationChanged. When settings or the connection need user action and a
 * resolution exists, it launches that resolution from the context Activity.
 */
package app.location;

import af.hesab.app.mapSelector.LocationPickerActivity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.ArrayList;

/**
 * Location Api Helper class to fetch location data
 */

public class LocationApiHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ResultCallback<LocationSettingsResult> {

    /**
     * Must be a LocationPickerActivity, because onLocationChanged casts it without a check.
     */
    public ApiCallbacks listener;
    public GoogleApiClient googleApiClient;

    public LocationRequest locationRequest;

    public static final String TAG = "c";
    /**
     * Used for the permission check and, cast to Activity, for starting resolutions.
     */
    public Context context;


    public LocationApiHelper(Context context, ApiCallbacks listener) {
        // Every listener passed to the client is this object, so connection events arrive in
        // onConnected and onConnectionFailed below.
        this.googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        this.listener = listener;
        // Priority 100, 60 s interval, 15 s fastest interval
        LocationRequest locationRequest = LocationRequest.create().setPriority(100).setInterval(60000L).setFastestInterval(15000L);
        this.locationRequest = locationRequest;
        this.context = context;
    }

    @Override
    public void onResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        // 6: the settings need a user resolution
        if (status.getStatusCode() == 6) {
            try {

                // Unlike the one in onConnectionFailed, this cast is unchecked, so the context
                // must be an Activity here.
                Activity activity = (Activity) context;
                // The outcome returns to the activity's onActivityResult under request code 100.
                int requestCode = 100;
                PendingIntent pendingIntent = status.getResolution();
                boolean hasResolution = pendingIntent != null;
                if (hasResolution) {
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
                }

            } catch (IntentSender.SendIntentException unused) {
                Log.e(TAG, "Could not start location settings resolution.", unused);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        ApiCallbacks listener = this.listener;
        LocationPickerActivity locationPickerActivity = (LocationPickerActivity) listener;
        locationPickerActivity.updateLocation(location);
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.i(TAG, "Location services connected.");

        // 0 is PackageManager.PERMISSION_GRANTED; without the permission, neither the settings
        // check nor the updates start.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            ArrayList<LocationRequest> list = new ArrayList<>();
            if (locationRequest != null) {
                list.add(locationRequest);
            }
            Location location = null;
            LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(list).setAlwaysShow(true).build();
            // Asynchronous: the result reaches onResult later, while the code below continues.
            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, settingsRequest).setResultCallback(this);
            try {
                // Any exception leaves location null, so no first fix is pushed.
                location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            } catch (Exception e) {
            }
            if (location != null) {
                // Pushes the cached fix first, so the picker has a position before the first
                // periodic update.
                this.onLocationChanged(location);
            }


            // Registers this object as the update listener, so each fix goes through
            // onLocationChanged.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A resolution is tried only with an Activity context; otherwise the error code is logged.
        if (connectionResult.hasResolution()) {
            if (context instanceof Activity) {
                try {

                    Activity activity = (Activity) context;
                    if (!connectionResult.hasResolution()) {
                        return;
                    }
                    // The outcome returns to onActivityResult under request code 9000.
                    int requestCode = 9000;

                    activity.startIntentSenderForResult(connectionResult.getResolution().getIntentSender(), requestCode, null, 0, 0, 0);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is printed and returns without the log line below.
                    e.printStackTrace();
                    return;
                }
            }
        }

        Log.i(TAG, "Location services connection failed with code " + connectionResult.getErrorCode());
    }

    /**
     * Declares no methods; the listener field only carries this type.
     */
    public interface ApiCallbacks {
    }
}
