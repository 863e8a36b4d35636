/*
 * Retrofit interface requesting geocode JSON results for a coordinate string.
 */
package app.location;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Geocoding request by coordinates.
 */

public interface GeocodeService {

    @GET("/maps/api/geocode/json")
    Call<GeocodeResult> geocodeAddress(@Query("latlng") String latLng);}
