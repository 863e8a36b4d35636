/*
 * Lists bill organizations in a RecyclerView, one item_pay_cat_store row per entry, with no
 * filtering and no special first row. The ActionMarker listener is kept on the adapter. Each
 * holder exposes the adapter to a BillOrganizationClickListener attached to the row's root, so a
 * click can reach both the data and the listener.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.BillOrganizations;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionMarker;
import app.databinding.BillOrganizationBaseBinding;

public class BillOrganizationAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BillOrganizations organizations;
    public ActionMarker listener;

    public BillOrganizationAdapter2(BillOrganizations organizations,
                                    ActionMarker listener) {
        this.organizations = organizations;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();

        BillOrganizationBaseBinding binding = (BillOrganizationBaseBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_pay_cat_store, parent, false, null);
        return new BillOrganizationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BillOrganizationViewHolder viewHolder = (BillOrganizationViewHolder) holder;
        // Positions map straight onto the organization list, with no header offset.
        viewHolder.binding.setBillOrganization(organizations.getBillOrganization().get(position));
    }

    @Override
    public int getItemCount() {
        // There is no null check, so organizations and its list must be set before the
        // RecyclerView asks for a count.
        return organizations.getBillOrganization().size();
    }

    public class BillOrganizationViewHolder extends RecyclerView.ViewHolder {
        public BillOrganizationBaseBinding binding;
        /**
         * Lets the click listener reach the adapter, its organizations and its listener.
         */
        public BillOrganizationAdapter2 adapter = BillOrganizationAdapter2.this;

        public BillOrganizationViewHolder(BillOrganizationBaseBinding binding) {
            super(binding.mRoot);
            this.binding = binding;
            binding.mRoot.setOnClickListener(new BillOrganizationClickListener(this));
        }
    }
}
