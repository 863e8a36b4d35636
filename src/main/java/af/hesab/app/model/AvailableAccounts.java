/*
 * Models one named group with an id and its list of Bank entries, as Gson reads them from JSON.
 * Both classes are Serializable, so a group and its banks can be passed whole, and each Bank
 * carries an id, route id, logo, name and pin-based flag.
 */
package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AvailableAccounts implements Serializable {

    /**
     * A boxed Integer, so it is null when the key is missing, and unboxing it then throws a
     * NullPointerException.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("banks")
    private List<Bank> banks = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Bank> getBanks() {
        return banks;
    }

    public void setBanks(List<Bank> banks) {
        this.banks = banks;
    }

    @Override
    public String toString() {
        // banks.toString() throws when banks is null; otherwise each Bank prints through its own
        // toString, giving nested Bank{...} entries inside the brackets.
        return "AvailableAccounts{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", banks=" + banks.toString() +
                '}';
    }

    public static class Bank implements Serializable {

        @SerializedName("id")
        private Integer id;

        public boolean isPinBased() {
            return isPinBased;
        }

        @SerializedName("trans_route_id")
        private Integer transRouteId;

        public void setPinBased(boolean pinBased) {
            isPinBased = pinBased;
        }

        @SerializedName("logo")
        private String logo;

        /**
         * Public and annotated, so Gson sets it directly and an absent pin_based leaves it false;
         * isPinBased() and setPinBased() above only read and write it.
         */
        @SerializedName("pin_based")
        public boolean isPinBased;

        @SerializedName("name")
        private String name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getTransRouteId() {
            return transRouteId;
        }

        public void setTransRouteId(Integer transRouteId) {
            this.transRouteId = transRouteId;
        }

        @Override
        public String toString() {
            // Unlike name, logo is printed without quotes.
            return "Bank{" +
                    "id=" + id +
                    ", transRouteId=" + transRouteId +
                    ", logo=" + logo +
                    ", pinBased=" + isPinBased +
                    ", name='" + name + '\'' +
                    '}';
        }

    }

}
