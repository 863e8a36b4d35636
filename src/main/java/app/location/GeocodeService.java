package app.location;

import t.d_2;
import t.i0.f_2;
import t.i0.t_2;

/**
 * Geocoding request by coordinates.
 */

public interface GeocodeService {

    /**
     * The latlng value is sent as given; the caller formats the coordinates.
     */
    @f_2("/maps/api/geocode/json")
    d_2<GeocodeResult> geocodeAddress(@t_2("latlng") String latLng);}
