/*
 * Holds the JSON body for a profile update with a first name, a last name and an int value.
 */
package af.hesab.app.network.models.sso;

import com.google.gson.annotations.SerializedName;

public class SsoUpdateProfileReqBody {

    @SerializedName("name")
    private String name;

    @SerializedName("lastName")
    private String lastName;

    /**
     * The field is named countryCode, but Gson writes it under the JSON key "gender", so the
     * constructor's third argument arrives at the server as the gender value.
     */
    @SerializedName("gender")
    private int countryCode;

    public SsoUpdateProfileReqBody(String name, String lastName, int countryCode) {
        this.name = name;
        this.lastName = lastName;
        this.countryCode = countryCode;
    }

    /**
     * Returns the value sent under "gender".
     */
    public int getCountryCode() {
        return countryCode;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
