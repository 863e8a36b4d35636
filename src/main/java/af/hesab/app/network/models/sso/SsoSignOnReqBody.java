/*
 * Holds the JSON body for signing on with a phone number, together with device details and
 * messaging ids. The nine-argument constructor carries the otp and otpId returned by the phone
 * step; the shorter ones leave them unset. The no-argument constructor builds an empty body that
 * the setters can fill.
 */
package af.hesab.app.network.models.sso;

import com.google.gson.annotations.SerializedName;

public class SsoSignOnReqBody {

    @SerializedName("phone")
    private String phone;

    @SerializedName("otp")
    private String otp;

    /**
     * Primitive long, so it is always serialized, and goes out as 0 from every constructor except
     * the nine-argument one.
     */
    @SerializedName("otpId")
    private long otpId;


    @SerializedName("countryCode")
    private String countryCode;

    /**
     * Boxed Integer, like deviceType, so under Gson's default settings it is left out of the JSON
     * when null rather than sent as 0.
     */
    @SerializedName("deviceAgent")
    private Integer deviceAgent;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("deviceType")
    private Integer deviceType;

    @SerializedName("fcmToken")
    private String fcmToken;

    /**
     * The JSON key is "fcmId", while the token below goes under "fcmToken"; these are two separate
     * values.
     */
    @SerializedName("fcmId")
    private String firebaseId;


    public SsoSignOnReqBody() {
    }

    /**
     * The firebaseId argument comes before fcmToken here; swapping two String arguments would
     * compile and send each value under the wrong key.
     */
    public SsoSignOnReqBody(String phone, String otp, long otpId, String countryCode, Integer deviceAgent, String deviceId, Integer deviceType, String firebaseId, String fcmToken) {
        this.phone = phone;
        this.otp = otp;
        this.otpId = otpId;
        this.countryCode = countryCode;
        this.deviceAgent = deviceAgent;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.firebaseId = firebaseId;
        this.fcmToken = fcmToken;
    }

    /**
     * Leaves otp, fcmToken and (as null-free primitive) otpId at their defaults: null, null and 0.
     */
    public SsoSignOnReqBody(String phone, String firebaseId, String countryCode, Integer deviceAgent, String deviceId, Integer deviceType) {
        this.phone = phone;
        this.firebaseId = firebaseId;
        this.countryCode = countryCode;
        this.deviceAgent = deviceAgent;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }

    /**
     * Same as the six-argument constructor, plus the fcmToken.
     */
    public SsoSignOnReqBody(String phone, String firebaseId, String countryCode, Integer deviceAgent, String deviceId, Integer deviceType, String fcmToken) {
        this.phone = phone;
        this.firebaseId = firebaseId;
        this.countryCode = countryCode;
        this.deviceAgent = deviceAgent;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.fcmToken = fcmToken;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getDeviceAgent() {
        return deviceAgent;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public String getOtp() {
        return otp;
    }

    public long getOtpId() {
        return otpId;
    }

    public String getPhone() {
        return phone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceAgent(Integer deviceAgent) {
        this.deviceAgent = deviceAgent;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpId(long otpId) {
        this.otpId = otpId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Wraps otpId in quotes for display, although it is serialized as a JSON number.
        return "SsoSignOnReqBody {" +
                "phone='" + phone + '\'' +
                ", otp='" + otp + '\'' +
                ", otpId='" + otpId + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", deviceAgent=" + deviceAgent +
                ", deviceId='" + deviceId + '\'' +
                ", deviceType=" + deviceType +
                ", fcmToken=" + fcmToken +
                ", firebaseId='" + firebaseId + '\'' +
                " }";
    }
}
