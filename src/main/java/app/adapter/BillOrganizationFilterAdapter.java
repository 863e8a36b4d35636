/*
 * RecyclerView adapter for bill organizations that can be narrowed by a search. It keeps the full
 * BillOrganizations next to filteredOrganizations, which starts as the full list and is later
 * replaced by BillOrganizationFilter. Binding and the item count read only the filtered list. Rows
 * come from item_pay_cat_store, only the first row gets extra margins, and each root sends taps to
 * an OrganizationClickListener.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.BillOrganizations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BillOrganizationBaseBinding;

import java.util.List;

public class BillOrganizationFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    public BillOrganizations billOrganizations;
    public List<BillOrganizations.BillOrganization> filteredOrganizations;


    public BillOrganizationFilterAdapter(BillOrganizations billOrganizations) {
        this.billOrganizations = billOrganizations;
        // The filtered list starts as the source list itself, so every organization shows until a
        // filter has run.
        this.filteredOrganizations = billOrganizations.getBillOrganization();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        (context = parent.getContext()).getResources();

        BillOrganizationBaseBinding binding = (BillOrganizationBaseBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_pay_cat_store, parent, false, null);
        // Only position 0 gets type 0: it gets the normal margin above it and the small margin
        // below it.
        if (viewType == 0) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) binding.container.getLayoutParams();
            p.setMargins(0, (int) context.getResources().getDimension(R.dimen.HesabItemMarginNormal),
                    0, (int) context.getResources().getDimension(R.dimen.HesabItemMarginSmall));
            binding.container.setLayoutParams(p);
        }
        return new BillOrganizationItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((BillOrganizationItemViewHolder) holder).binding.setBillOrganization(filteredOrganizations.get(position));
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call; it holds only this adapter, so every run reads the
        // current billOrganizations.
        return new BillOrganizationFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null filtered list counts as empty.
        return filteredOrganizations != null ? filteredOrganizations.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public class BillOrganizationItemViewHolder extends RecyclerView.ViewHolder {
        public BillOrganizationBaseBinding binding;
        /**
         * Lets the click listener reach this adapter and its filtered list through the holder.
         */
        public BillOrganizationFilterAdapter adapter = BillOrganizationFilterAdapter.this;

        public BillOrganizationItemViewHolder(BillOrganizationBaseBinding binding) {
            super(binding.mRoot);
            this.binding = binding;
            binding.mRoot.setOnClickListener(new OrganizationClickListener(this));
        }
    }
}
