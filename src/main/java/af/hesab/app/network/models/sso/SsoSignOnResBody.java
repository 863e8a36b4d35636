package af.hesab.app.network.models.sso;

import com.google.gson.annotations.SerializedName;

/**
 * Response to an SSO sign-on (phone, one-time code and otp id). Its data carries the SSO token
 * that the wallet API's login takes.
 */
public class SsoSignOnResBody {
    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String msg;
    @SerializedName("data")
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return success + " - MSG: " + msg;
    }

    public static class Data {
        @SerializedName("token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
