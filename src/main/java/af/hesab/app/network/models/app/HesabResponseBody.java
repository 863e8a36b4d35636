package af.hesab.app.network.models.app;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet API's reply envelope {success, status_code, message, data, logout}: HesabResponseBodyError
 * under the name the callers use, with the "message" they show.
 */
public class HesabResponseBody extends HesabResponseBodyError {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
