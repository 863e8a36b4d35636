/*
 * Models a user profile read by Gson. Several fields accept two JSON key spellings, such as
 * "phone" or "username" and "first_name" or "name", so one class can parse responses that name
 * them either way. Static helpers take raw values rather than an instance and write the full name,
 * an image URI, the gender radio selection and the verification state into views. The gender and
 * verified integers are the codes those helpers switch on, and ProfileSSO carries a Profile under
 * its "data" key.
 */
package af.hesab.app.model;

import af.hesab.app.R;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class Profile {

    /**
     * Gson reads either key into this field but writes it back under "phone"; the same holds for
     * every alternate below.
     */
    @SerializedName(alternate = {"username"}, value = "phone")
    private String phone;
    @SerializedName("id")
    private int id;
    @SerializedName(alternate = {"countryCode"}, value = "country_code")
    private String countryCode;
    /**
     * Integer code matched by setGender(RadioGroup, int): 1 and 2 select a button, and other
     * values change nothing.
     */
    @SerializedName("gender")
    private int gender;
    @SerializedName("email")
    private String email;
    /**
     * The class has an implicit no-arg constructor, so Gson runs these initializers, and a
     * response lacking both name keys leaves "Demo" and "User" in place.
     */
    @SerializedName(alternate = {"name"}, value = "first_name")
    private String firstName = "Demo";
    @SerializedName(alternate = {"lastName"}, value = "last_name")
    private String lastName = "User";
    @SerializedName(alternate = {"profile"}, value = "profile_pic")
    private String profilePic;
    @SerializedName("role_id")
    private int roleId;
    @SerializedName("sso_token")
    private String ssoToken;
    @SerializedName("emailVerificationStatus")
    private int emailVerificationStatus;
    @SerializedName("is_agent")
    private boolean isAgent;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("deleted_at")
    private String deletedAt;
    @SerializedName("verified")
    private int verified;

    /**
     * Joins the two names with one space; a null part prints as "null", e.g. "A" and null give "A
     * null".
     */
    public static void setFullName(TextView v, String firstName, String lastName) {
        v.setText(String.format(Locale.getDefault(), "%s %s", firstName, lastName));
    }

    /**
     * Loads imgPath into the SimpleDraweeView through its String setImageURI overload; no gender
     * code is read here.
     */
    public static void setGender(SimpleDraweeView v, String imgPath) {
        v.setImageURI(imgPath);
    }

    /**
     * Gender 1 checks the group's second child and 2 checks its third, so those children must be
     * RadioButtons in that order. The first child is never checked here, and any other value
     * leaves the current selection unchanged.
     */
    public static void setGender(RadioGroup v, int gender) {
        switch (gender) {
            case 1:
                ((RadioButton) v.getChildAt(1)).setChecked(true);
                break;
            case 2:
                ((RadioButton) v.getChildAt(2)).setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * The annotation silences every compiler warning in this method, among them the one for
     * Resources.getColor(int) without a theme.
     */
    @SuppressWarnings("all")
    public static void setUpVerifiedView(MaterialButton v, int verified) {
        // 0 shows not_verified on the error color. 1 shows verified on the success color and
        // disables the button. Any other value, e.g. 2 or -1, shows verifying on the primary
        // color.
        switch (verified) {
            case 0:
                v.setText(v.getContext().getResources().getString(R.string.not_verified));
                v.setBackgroundColor(v.getContext().getResources().getColor(R.color.colorError));
                break;
            case 1:
                v.setText(v.getContext().getResources().getString(R.string.verified));
                v.setBackgroundColor(v.getContext().getResources().getColor(R.color.colorSuccess));
                // Only this branch touches the enabled state; the other branches leave it as it
                // was, so a button disabled here stays disabled after a later call with 0.
                v.setEnabled(false);
                break;
            default:
                v.setText(v.getContext().getResources().getString(R.string.verifying));
                v.setBackgroundColor(v.getContext().getResources().getColor(R.color.colorPrimary));
                break;
        }

    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getEmail() {
        return email;
    }

    public int getEmailVerificationStatus() {
        return emailVerificationStatus;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getVerified() {
        return verified;
    }

    public boolean isAgent() {
        return isAgent;
    }

    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerificationStatus(int emailVerificationStatus) {
        this.emailVerificationStatus = emailVerificationStatus;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    /**
     * Quotes gender, isAgent and verified as if they were strings but prints id and roleId bare;
     * emailVerificationStatus is left out.
     */
    @Override
    public String toString() {
        return "Profile{" +
                "id=" + id +
                ", countryCode='" + countryCode + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", profilePic='" + profilePic + '\'' +
                ", roleId=" + roleId +
                ", ssoToken='" + ssoToken + '\'' +
                ", gender='" + gender + '\'' +
                ", isAgent='" + isAgent + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", deletedAt='" + deletedAt + '\'' +
                ", verified='" + verified + '\'' +
                '}';
    }
}
