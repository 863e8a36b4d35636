package app.location;

/**
 * Body of the geocoding response.
 */
public class GeocodeResult {

}
