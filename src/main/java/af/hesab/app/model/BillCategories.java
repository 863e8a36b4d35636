package af.hesab.app.model;

import android.net.Uri;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Bill and store categories (fetchCategories, getStoreCategories). Ids 1 = Brishna, 2 = Oqaab,
 * 6 = taxes; the others list organizations.
 */
public class BillCategories implements Serializable {
    @SerializedName("categories")
    private List<BillCategory> billCategories;

    public List<BillCategory> getBillCategories() {
        return billCategories;
    }

    public static class BillCategory implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        /**
         * Shows the image at url (a SimpleDraweeView loads it through its own setImageURI).
         */
        public static void setImage(ImageView view, String url) {
            if (url != null) view.setImageURI(Uri.parse(url));
        }

        /** The dropdowns show the name. */
        @Override
        public String toString() {
            return name;
        }
    }
}
