/*
 * Holds a login response that Gson fills from JSON, including the token, its type and lifetime, a
 * public key and a nested user record. Callers read the access token and user data through the
 * getters after Gson has built the object.
 */
package af.hesab.app.network.models.app;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class LoginRB {

    /**
     * The JSON key is "status", but the value is stored and exposed as success; false when the key
     * is absent.
     */
    @SerializedName("status")
    public boolean success;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("token_type")
    public String tokenType;
    /**
     * Kept as a String, so callers that need a number must parse it themselves.
     */
    @SerializedName("expires_in")
    public String expiresIn;
    @SerializedName("user_data")
    public UserData userData;
    /**
     * Returned as sent, with no parsing or checks in this class.
     */
    @SerializedName("public_key")
    public String publicKey;

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }


    public String getPublicKey() {
        return publicKey;
    }

    public String getTokenType() {
        return tokenType;
    }

    public UserData getUserData() {
        return userData;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }



    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }



    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }



    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @Override
    public String toString() {
        // Calls userData.toString() directly instead of relying on string concatenation, so it
        // throws a NullPointerException when the response had no user_data.
        return "LoginResponseBody{" +
                "success=" + success +
                ", accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", userData=" + userData.toString() +
                ", publicKey='" + publicKey + '\'' +
                '}';
    }

    @Keep
    public static class UserData {
        /**
         * A number in the JSON; when the key is missing the value is 0.
         */
        @SerializedName("user_id")
        public int userId;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("profile_pic")
        public String profileImagePath;
        @SerializedName("user_role")
        public int userRole;
        /**
         * Null when the key is absent; toString prints it without quotes.
         */
        @SerializedName("referral")
        public String referral;

        public String getFirstName() {
            return firstName;
        }

        public String getProfileImagePath() {
            return profileImagePath;
        }


        public String getReferral() {
            return referral;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserRole() {
            return userRole;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setProfileImagePath(String profileImagePath) {
            this.profileImagePath = profileImagePath;
        }

        public void setReferral(String referral) {
            this.referral = referral;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
        }

        @Override
        public String toString() {
            return "UserData{" +
                    "userId=" + userId +
                    ", firstName='" + firstName + '\'' +
                    ", profileImagePath='" + profileImagePath + '\'' +
                    ", userRole=" + userRole +
                    ", referral=" + referral +
                    '}';
        }
    }
}
