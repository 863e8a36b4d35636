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

import d.i.a.b.f.m.j_2;
import d.i.a.b.f.m.k_2;
import d.i.a.b.f.m.m.k0;
import d.i.a.b.f.m.m.x1;
import d.i.a.b.j.j.h0;
import d.i.a.b.j.j.i0;
import d.i.a.b.j.j.i_2;
import d.i.a.b.j.j.m_2;
import d.i.a.b.j.j.r_2;
import d.i.a.b.j.j.y;
import d.i.a.b.j.j.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Location Api Helper class to fetch location data
 */

public class LocationApiHelper implements d.i.a.b.f.m.e.a, d.i.a.b.f.m.e.b, d.i.a.b.k.a, k_2 {

    /**
     * b() casts this to LocationPickerActivity, so any other ApiCallbacks implementation fails
     * there.
     */
    public ApiCallbacks listener;
    public d.i.a.b.f.m.e googleApiClient;

    public LocationRequest locationRequest;

    public static final String TAG = "c";
    public Context context;


    public LocationApiHelper(Context context, ApiCallbacks listener) {
        // Builds the location client step by step. Every listener passed to the client is this
        // object, so connection events arrive in onConnected and onConnectionFailed below.
        Set requiredScopes = new HashSet<>();
        Set allScopes = new HashSet<>();
        i.e.a optionalApiSettings = new i.e.a<>();
        i.e.a apis = new i.e.a<>();
        Object apiAvailabilityValue = d.i.a.b.f.e.c;
        d.i.a.b.f.e apiAvailability = d.i.a.b.f.e.d_5;
        d.i.a.b.f.m.a.a_2<d.i.a.b.p.b.a, d.i.a.b.p.a> signInClientBuilder = d.i.a.b.p.d_2.c;
        ArrayList connectionCallbacks = new ArrayList<>();
        ArrayList connectionFailedListeners = new ArrayList<>();
        Looper mainLooper = context.getMainLooper();
        String packageName = context.getPackageName();
        String name = context.getClass().getName();
        d.i.a.b.c.a.n(this, "Listener must not be null");
        connectionCallbacks.add(this);
        d.i.a.b.c.a.n(this, "Listener must not be null");
        connectionFailedListeners.add(this);
        d.i.a.b.f.m.a locationServicesApi = d.i.a.b.k.b.c;
        d.i.a.b.c.a.n(locationServicesApi, "Api must not be null");
        // This is the only API added, so the non-empty check at 571 always passes.
        apis.put(locationServicesApi, null);
        Objects.requireNonNull(locationServicesApi.a_4);
        List impliedScopes = Collections.emptyList();
        allScopes.addAll(impliedScopes);
        requiredScopes.addAll(impliedScopes);
        d.i.a.b.c.a.e(!apis.isEmpty(), "must call addApi() to add at least one API");
        d.i.a.b.p.a signInOptions = d.i.a.b.p.a.a_4;
        d.i.a.b.f.m.a<d.i.a.b.p.a> signInApi = d.i.a.b.p.d_2.e;
        // The sign-in API is never added, so the default sign-in options stay.
        if (apis.containsKey(signInApi)) {
            signInOptions = (d.i.a.b.p.a) apis.get(signInApi);
        }
        d.i.a.b.f.p.d_2 clientSettings = new d.i.a.b.f.p.d_2(null, requiredScopes, optionalApiSettings, 0, null, packageName, name, signInOptions, false);
        Map optionalApis = clientSettings.d_5;
        i.e.a apiOptionality = new i.e.a<>();
        i.e.a clients = new i.e.a<>();
        ArrayList clientCallbacks = new ArrayList<>();
        Iterator iterator = apis.keySet().iterator();
        d.i.a.b.f.m.a signInRequiringApi = null;
        // Creates one client per API. At most one may need sign-in; a second throws.
        while (iterator.hasNext()) {
            d.i.a.b.f.m.a api = (d.i.a.b.f.m.a) iterator.next();
            Object apiOptions = apis.get(api);

            boolean isOptional = false;
            if (optionalApis.get(api) != null) {
                isOptional = true;
            }
            apiOptionality.put(api, isOptional);
            x1 clientCallback = new x1(api, isOptional);
            clientCallbacks.add(clientCallback);

            d.i.a.b.c.a.p(api.a_4 != null, "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
            d.i.a.b.f.m.a.f_2 client = api.a_4.a(context, mainLooper, clientSettings, apiOptions, clientCallback, clientCallback);
            clients.put(api.a(), client);

            if (client.h()) {
                if (signInRequiringApi != null) {
                    String apiName = api.c;
                    String otherApiName = signInRequiringApi.c;
                    throw new IllegalStateException(apiName + " cannot be used with " + otherApiName);
                }
                signInRequiringApi = api;
            }
        }
        if (signInRequiringApi != null) {
            // Both scope sets got the same empty list, so this check passes.
            if (!requiredScopes.equals(allScopes)) {
                throw new IllegalStateException(String.format("Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", signInRequiringApi.c));
            }
        }

        int signInMode = k0.m(clients.values(), true);
        ReentrantLock lock = new ReentrantLock();
        k0 newClient = new k0(context, lock, mainLooper, clientSettings, apiAvailability, signInClientBuilder, apiOptionality, connectionCallbacks, connectionFailedListeners, clients, -1, signInMode, clientCallbacks);
        // Registered in a shared static set, guarded by locking on that set.
        Set<d.i.a.b.f.m.e> allClients = d.i.a.b.f.m.e.a_4;
        synchronized (allClients) {
            allClients.add(newClient);
        }
        this.googleApiClient = newClient;
        this.listener = listener;
        // Priority 100, 60 s interval, 15 s fastest interval
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.a_4 = 100;
        LocationRequest.K0(60000L);
        locationRequest.b = 60000;
        if (!locationRequest.d_5) {
            locationRequest.c = (long) (60000 / 6.0d);
        }
        LocationRequest.K0(15000L);
        locationRequest.d_5 = true;
        locationRequest.c = 15000L;
        this.locationRequest = locationRequest;
        this.context = context;
    }

    @Override
    public void a(j_2 result) {
        Status status = ((d.i.a.b.k.d_2) result).a_4;
        // 6: the settings need a user resolution
        if (status.b == 6) {
            try {

                // context must be an Activity here; no instanceof check is made.
                Activity activity = (Activity) context;
                // The activity's result handler must expect request code 100.
                int requestCode = 100;
                PendingIntent pendingIntent = status.d_5;
                boolean hasResolution = pendingIntent != null;
                if (hasResolution) {
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
                }

            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }

    @Override
    public void b(Location location) {
        ApiCallbacks listener = this.listener;
        LocationPickerActivity locationPickerActivity = (LocationPickerActivity) listener;
        locationPickerActivity.updateLocation(location);
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.i(TAG, "Location services connected.");

        if (i.h.c.a.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            ArrayList<LocationRequest> list = new ArrayList<>();
            // A null request leaves the list empty, so the settings check has no request to cover.
            if (locationRequest != null) {
                list.add(locationRequest);
            }
            y settingsApi = d.i.a.b.k.b.e;
            d.i.a.b.f.m.e client = this.googleApiClient;
            Location location = null;
            d.i.a.b.k.c settingsRequest = new d.i.a.b.k.c(list, true, false, null);
            Objects.requireNonNull(settingsApi);
            client.f(new z(client, settingsRequest)).g(this);

            h0 locationApi = d.i.a.b.k.b.d_5;
            d.i.a.b.f.m.e client2 = this.googleApiClient;
            Objects.requireNonNull(locationApi);
            d.i.a.b.c.a.e(client2 != null, "GoogleApiClient parameter is required.");
            r_2 apiClient = client2.h(d.i.a.b.k.b.a);
            d.i.a.b.c.a.p(apiClient != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
            // Any error while reading the last known location leaves location null, so that step
            // is skipped.
            try {
                m_2 locationClient = apiClient.F;
                locationClient.a.a.w();
                location = ((i_2) locationClient.a.a()).a(locationClient.b.getPackageName());
            } catch (Exception e) {
            }
            if (location != null) {
                this.b(location);
            }


            h0 fusedApi = d.i.a.b.k.b.d_5;
            d.i.a.b.f.m.e client3 = this.googleApiClient;
            LocationRequest locationRequest = this.locationRequest;
            Objects.requireNonNull(fusedApi);
            // Updates are delivered through the calling thread's Looper, so this must run on a
            // Looper thread.
            d.i.a.b.c.a.n(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
            client3.g(new i0(client3, locationRequest, this));

        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(d.i.a.b.f.b connectionResult) {
        if (connectionResult.K0()) {
            if (context instanceof Activity) {
                try {

                    Activity activity = (Activity) context;
                    if (!connectionResult.K0()) {
                        return;
                    }
                    int requestCode = 9000;

                    activity.startIntentSenderForResult(connectionResult.c.getIntentSender(), requestCode, null, 0, 0, 0);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }

        Log.i(TAG, "Location services connection failed with code " + connectionResult.b);
    }

    /**
     * Declares no methods, but b() still needs the listener to be a LocationPickerActivity.
     */
    public interface ApiCallbacks {
    }
}
