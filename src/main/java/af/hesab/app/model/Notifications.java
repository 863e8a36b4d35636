package af.hesab.app.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's notifications (getNotifications), paged like TransactionHistories.
 */
public class Notifications {
    @SerializedName("total_pages")
    private int totalPages;
    @SerializedName("records")
    private List<HesabNotification> hesabNotification;

    public List<HesabNotification> getHesabNotification() {
        return hesabNotification;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static final DiffUtil.ItemCallback<HesabNotification> CALLBACK = new DiffUtil.ItemCallback<HesabNotification>() {
        @Override
        public boolean areItemsTheSame(HesabNotification oldItem, HesabNotification newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(HesabNotification oldItem, HesabNotification newItem) {
            return oldItem.id == newItem.id && String.valueOf(oldItem.body).equals(String.valueOf(newItem.body));
        }
    };

    public static class HesabNotification {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("body")
        private String body;
        @SerializedName("created_at")
        private String date;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getDate() {
            return date;
        }
    }
}
