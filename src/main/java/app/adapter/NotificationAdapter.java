/*
 * Pages notifications into a RecyclerView. PagingDataAdapter compares items with
 * Notifications.CALLBACK and supplies them through getItem. Each row is inflated from
 * item_notification and bound through data binding. Only the first row gets extra top and bottom
 * margins, chosen through view type 0.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.Notifications;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NotificationItemBinding;

import androidx.paging.PagingDataAdapter;

public class NotificationAdapter extends PagingDataAdapter {
    public NotificationAdapter() {
        // The callback decides which items are the same and which have changed when a new page
        // list arrives.
        super(Notifications.CALLBACK);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationItemBinding binding = (NotificationItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_notification, parent, false, null);
        // Type 0 is given only to position 0, so only the top row gets the normal margin above it
        // and the small margin below it.
        if (viewType == 0) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
            p.setMargins(0, (int) parent.getContext().getResources().getDimension(R.dimen.HesabItemMarginNormal),
                    0, (int) parent.getContext().getResources().getDimension(R.dimen.HesabItemMarginSmall));
            binding.rootLayout.setLayoutParams(p);
        }
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((NotificationViewHolder) holder).binding.setNotification((Notifications.HesabNotification) getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationItemBinding binding;

        public NotificationViewHolder(NotificationItemBinding binding) {
            super(binding.mRoot);
            this.binding = binding;
        }
    }
}
