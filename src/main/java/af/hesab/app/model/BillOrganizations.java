/*
 * Models a list response of bill organizations: one image_path string plus an organizations array
 * that Gson parses into BillOrganization entries. BillOrganizationAccounts uses the same
 * BillOrganization type for its single organization, so an organization has one Java shape in both
 * responses. Everything is Serializable, so a parsed list and its entries can pass through Java
 * serialization together.
 */
package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillOrganizations implements Serializable {
    @SerializedName("image_path")
    private String imagePath;
    /**
     * The explicit null matches the default. When organizations is missing from the JSON, the
     * getter returns null rather than an empty list.
     */
    @SerializedName("organizations")
    private List<BillOrganization> billOrganization = null;

    /**
     * Returns the stored list itself, not a copy, so edits a caller makes are visible through this
     * object.
     */
    public List<BillOrganization> getBillOrganization() {
        return billOrganization;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setBillOrganization(List<BillOrganization> billOrganization) {
        this.billOrganization = billOrganization;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        return "BillOrganizations{" +
                "imagePath='" + imagePath + '\'' +
                ", billOrganization=" + billOrganization +
                '}';
    }

    /**
     * One organization read from JSON. It has no constructor with arguments, so its fields are
     * filled only by Gson or by the setters.
     */
    public static class BillOrganization implements Serializable {
        /**
         * id and user_id stay at 0 when their keys are absent, which cannot be told apart from a
         * real 0.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("business_name")
        private String businessName;
        @SerializedName("business_phone")
        private String businessPhone;
        @SerializedName("business_address")
        private String businessAddress;
        @SerializedName("business_description")
        private String businessDescription;
        @SerializedName("business_logo")
        private String businessLogo;

        public String getBusinessAddress() {
            return businessAddress;
        }

        public String getBusinessDescription() {
            return businessDescription;
        }

        public String getBusinessLogo() {
            return businessLogo;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public void setBusinessAddress(String businessAddress) {
            this.businessAddress = businessAddress;
        }

        public void setBusinessDescription(String businessDescription) {
            this.businessDescription = businessDescription;
        }

        public void setBusinessLogo(String businessLogo) {
            this.businessLogo = businessLogo;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Name and phone are quoted, while address, description and logo are printed bare. A null
         * in either style prints as null.
         */
        @Override
        public String toString() {
            return "BillOrganization{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", businessName='" + businessName + '\'' +
                    ", businessPhone='" + businessPhone + '\'' +
                    ", businessAddress=" + businessAddress +
                    ", businessDescription=" + businessDescription +
                    ", businessLogo=" + businessLogo +
                    '}';
        }
    }

}
