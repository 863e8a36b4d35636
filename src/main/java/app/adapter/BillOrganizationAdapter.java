/*
 * Shows bill organizations in a RecyclerView using data binding. Each row is an item_pay_bill_org
 * binding whose container gets a TagBillClickListener, which reads this adapter's organizations
 * and listener on a tap. The adapter starts with an empty BillOrganizations. This class has no
 * setter, so new data arrives by writing the public organizations field.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.BillOrganizations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickMarker;
import app.databinding.BillOrganizationItemBinding;

public class BillOrganizationAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * TagBillClickListener casts this to PayTagBillsFragment, so row taps work only when that
     * fragment was passed in.
     */
    public ClickMarker listener;
    public BillOrganizations organizations;

    public class BillOrganizationViewHolder extends RecyclerView.ViewHolder {
        public BillOrganizationItemBinding binding;
        /**
         * Lets the click listener reach the adapter's data and listener from the holder.
         */
        public final BillOrganizationAdapter adapter = BillOrganizationAdapter.this;

        public BillOrganizationViewHolder(BillOrganizationItemBinding itemOrganizationBinding) {
            super(itemOrganizationBinding.getRoot());
            this.binding = itemOrganizationBinding;
            this.binding.container.setOnClickListener(new TagBillClickListener(this));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((BillOrganizationViewHolder) holder).binding.setBillOrganization(this.organizations.getBillOrganization().get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context is refreshed from the parent each time a holder is created.
        this.context = viewGroup.getContext();
        this.context.getResources();
        return new BillOrganizationViewHolder(
                (BillOrganizationItemBinding) ViewDataBinding.inflateInternal(LayoutInflater
                        .from(viewGroup.getContext()), R.layout.item_pay_bill_org, viewGroup, false, null
                )
        );
    }

    public BillOrganizationAdapter(ClickMarker clickMarker) {
        this.listener = clickMarker;
        // Starts with an empty model so the adapter can be attached before any data arrives.
        this.organizations = new BillOrganizations();
    }

    @Override
    public int getItemCount() {
        // A null inner list counts as 0 rows instead of throwing.
        return this.organizations.getBillOrganization() != null ? this.organizations.getBillOrganization().size() : 0;
    }
}
