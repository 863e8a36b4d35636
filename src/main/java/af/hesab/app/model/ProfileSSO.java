/*
 * Response envelope parsed by Gson that puts the Profile under "data" beside a message, a numeric
 * status_code and a success flag; getProfile returns null when the response has no "data" key.
 */
package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

public class ProfileSSO {

    @SerializedName("data")
    private Profile profile;
    @SerializedName("message")
    public String message;

    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("success")
    private boolean success;

    public String getMessage() {
        return message;
    }

    public Profile getProfile() {
        return profile;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
