/*
 * Holds a JSON error body that Gson fills from the logout, success, status_code and data keys;
 * callers read shouldLogout and the status code to decide how to react.
 */
package af.hesab.app.network.models.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is private and set through reflection or the setters; a key missing from the JSON
 * leaves false, 0 or null.
 */
public class HesabResponseBodyError {
    @SerializedName("logout")
    private boolean logout;
    @SerializedName("success")
    private boolean success;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("data")
    private String data;

    /**
     * Reports the "logout" flag; it is false when the key is absent.
     */
    public boolean shouldLogout() {
        return logout;
    }

    public void setLogout(boolean logout) {
        this.logout = logout;
    }


    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Leaves the data field out, so logged output shows only the flags and the status code.
        return "HesabResponseBody{" +
                "logout=" + logout +
                ", success=" + success +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }

    /**
     * Returns the same field as isSuccess.
     */
    public boolean isSucceed() {
        return success;
    }


    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Maps an "account_id" array to a list of strings; no field of the outer class has this type.
     */
    public class Message {
        @SerializedName("account_id")
        private List<String> account_id;

        public List<String> getAccountId() {
            return account_id;
        }

        public void setAccountId(List<String> account_id) {
            this.account_id = account_id;
        }
    }

}
