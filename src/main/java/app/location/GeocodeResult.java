package app.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the geocoding response.
 */
public class GeocodeResult {
    @SerializedName("results")
    public List<Result> results;

    /** The first result's formatted address, or null when there is none. */
    public String getAddress() {
        return results == null || results.isEmpty() ? null : results.get(0).formattedAddress;
    }

    public static class Result {
        @SerializedName("formatted_address")
        public String formattedAddress;
    }
}
