// Stand-in for the legacy Google Places SDK's Place (play-services-places, no longer served, its
// service shut down): the two members LocationPickerActivity's search result reads.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getAddress();

    LatLng getLatLng();
}
