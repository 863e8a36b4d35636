/*
 * Holds the response to a phone authentication request: a success flag, a message and a nested
 * Data object whose otpId callers pass on in the later sign-on request.
 */
package af.hesab.app.network.models.sso;

import com.google.gson.annotations.SerializedName;

public class SsoAuthPhoneResBody {

    /**
     * Boxed, so it is null when the key is missing; unboxing getSuccess() in a condition would
     * then throw.
     */
    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String msg;
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Shows only the flag and the message; data is left out.
        return success + " - MSG: " + msg;
    }

    public static class Data {
        public long otpId;


        public long getOtpId() {
            return otpId;
        }

        public void setOtpId(long otpId) {
            this.otpId = otpId;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "otpId=" + otpId +
                    '}';
        }
    }
}
