/*
 * Lists a subscription as one header row for its user followed by one row per product, all
 * inflated from item_oqaab_subscriptions. getItemViewType marks position 0 with headerViewType.
 * onCreateViewHolder restyles that row: centred, colorOnBackground text, fixed padding and the
 * second line hidden. onBindViewHolder shifts product positions back by one. Each row's rootLayout
 * sends clicks to a ProductClickListener through its holder.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.OqabSubscription;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SelectionMarker;
import app.databinding.SubscriptionItemBinding;

public class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public Resources resources;
    /**
     * Must differ from the type that super.getItemViewType returns for product rows, which is 0.
     */
    public int headerViewType = 1001;
    public OqabSubscription subscription;
    public SelectionMarker listener;

    public SubscriptionAdapter(SelectionMarker listener, OqabSubscription subscription) {
        this.subscription = subscription;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and resources are cached from the parent each time a row is created, so both
        // stay null until the first row exists.
        resources = (context = parent.getContext()).getResources();

        SubscriptionItemBinding binding = (SubscriptionItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_oqaab_subscriptions, parent, false, null);
        if (viewType == headerViewType) {
            binding.firstText.setTextColor(resources.getColor(R.color.colorOnBackground));
            binding.secondText.setTextColor(resources.getColor(R.color.colorOnBackground));
            // These padding values are raw pixels, not dp.
            binding.rootLayout.setPadding(32, 40, 32, 40);
            binding.rootLayout.setGravity(Gravity.CENTER);

            binding.secondText.setVisibility(View.GONE);
        }

        return new SubscriptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriptionItemBinding binding = ((SubscriptionViewHolder) holder).binding;
        // Position 0 shows the user header; products follow it.
        if (position == 0) {
            binding.setUser(subscription.getUser());
        } else {
            // The header takes position 0, so position 3 binds product index 2.
            binding.setProduct(subscription.getProducts().get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // A null product list gives 0 rows, so even the header is hidden; an empty list gives 1
        // row, the header alone.
        return subscription.getProducts() != null ? subscription.getProducts().size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? headerViewType : super.getItemViewType(position);
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public SubscriptionItemBinding binding;
        public final SubscriptionAdapter adapter = SubscriptionAdapter.this;

        public SubscriptionViewHolder(SubscriptionItemBinding binding) {
            super(binding.mRoot);
            this.binding = binding;
            // Clicks go to rootLayout, for the header row as well as for product rows.
            binding.rootLayout.setOnClickListener(new ProductClickListener(this));
        }
    }
}
