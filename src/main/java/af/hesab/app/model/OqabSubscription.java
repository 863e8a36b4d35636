/*
 * Holds a subscription response parsed by Gson: a list of Product entries (id, name, price) and
 * the User (id, first and last name) they belong to. Two static helpers write a price and a title
 * into MaterialTextView instances. They take raw values rather than an instance, so callers pass
 * in the fields they read through the getters. Each toString only joins fields into a text for
 * logging.
 */
package af.hesab.app.model;

import af.hesab.app.R;

import com.google.android.material.textview.MaterialTextView;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class OqabSubscription {

    /**
     * Stays null when the JSON has no "products" key, so getProducts can return null as well as an
     * empty list.
     */
    @SerializedName("products")
    private List<Product> products = null;
    @SerializedName("user")
    private User user;

    /**
     * Passes productsPrice as the single argument to the R.string._AFN format string and formats
     * it with the device locale; the layout of that resource decides where the number appears.
     */
    public static void setSubscriptionPrice(MaterialTextView v, Float productsPrice) {
        v.setText(String.format(Locale.getDefault(), v.getResources().getString(R.string._AFN), productsPrice));
    }

    /**
     * Uses s whenever it is not null, even when empty; otherwise it builds "first last", e.g.
     * s=null with "A" and "B" gives "A B", and a null name part prints as "null".
     */
    public static void setSubscriptionTitle(MaterialTextView v, String s, String firstName, String lastName) {
        v.setText(s == null ? String.format(Locale.getDefault(), "%s %s", firstName, lastName) : s);
    }

    public List<Product> getProducts() {
        return products;
    }

    public User getUser() {
        return user;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "OqabSubscription{" +
                "products=" + products +
                ", user=" + user +
                '}';
    }

    public static class User {

        @SerializedName("first_name")
        private String firstName;
        @SerializedName("id")
        private String id;
        @SerializedName("last_name")
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        @Override
        public String toString() {
            return "User{" +
                    "id=" + id +
                    ", firstName='" + firstName + '\'' +
                    ", lastName='" + lastName + '\'' +
                    '}';
        }
    }

    /**
     * One subscribed product; the price is a boxed Float, so it is null when "products_price" is
     * absent, and setSubscriptionPrice would then receive a null argument.
     */
    public static class Product {

        @SerializedName("products_id")
        private String productsId;
        @SerializedName("products_name")
        private String productsName;
        @SerializedName("products_price")
        private Float productsPrice;

        public String getProductsId() {
            return productsId;
        }

        public String getProductsName() {
            return productsName;
        }

        public Float getProductsPrice() {
            return productsPrice;
        }

        public void setProductsId(String productsId) {
            this.productsId = productsId;
        }

        public void setProductsName(String productsName) {
            this.productsName = productsName;
        }

        public void setProductsPrice(Float productsPrice) {
            this.productsPrice = productsPrice;
        }

        @Override
        public String toString() {
            return "Product{" +
                    "productsId='" + productsId + '\'' +
                    ", productsName='" + productsName + '\'' +
                    ", productsPrice=" + productsPrice +
                    '}';
        }
    }

}
