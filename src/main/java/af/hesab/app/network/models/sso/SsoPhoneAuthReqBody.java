/*
 * Holds the phone number and country code that Gson sends as JSON to start phone authentication.
 */
package af.hesab.app.network.models.sso;

import com.google.gson.annotations.SerializedName;

public class SsoPhoneAuthReqBody {

    @SerializedName("phone")
    private String phone;

    @SerializedName("countryCode")
    private String countryCode;

    /**
     * Both values are stored as given, so any formatting of the phone number must happen before
     * this call.
     */
    public SsoPhoneAuthReqBody(String phone, String countryCode) {
        this.phone = phone;
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
