/*
 * RecyclerView adapter for bill categories that can be narrowed by a search. It keeps the full
 * BillCategories next to filteredCategories, which starts as the full list and is later replaced
 * by BillCategoryFilter. Binding and the item count read only the filtered list. Each row comes
 * from item_pay_bill_cat, only the first row gets extra top and bottom margins, and taps go to a
 * BillCategoryClickListener.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.BillCategories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BillCategoryItemBaseBinding;

import java.util.List;

public class BillCategoryFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    public BillCategories billCategories;
    public List<BillCategories.BillCategory> filteredCategories;
    public int mode;


    public BillCategoryFilterAdapter(BillCategories billCategories, int mode) {
        this.billCategories = billCategories;
        // The filtered list starts as the source list itself, so every category shows until a
        // filter has run.
        this.filteredCategories = billCategories.getBillCategories();
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cached from the parent each time a row is created, so the field stays
        // null until the first row exists.
        context = parent.getContext();
        BillCategoryItemBaseBinding binding = (BillCategoryItemBaseBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_pay_bill_cat, parent, false, null);
        // Only position 0 gets type 0: it gets the normal margin above it and the tiny margin
        // below it.
        if (viewType == 0) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) binding.itemContainer.getLayoutParams();
            p.setMargins(0, (int) context.getResources().getDimension(R.dimen.HesabItemMarginNormal),
                    0, (int) context.getResources().getDimension(R.dimen.HesabItemMarginTiny));
            binding.itemContainer.setLayoutParams(p);
        }
        return new BillCategoryItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((BillCategoryItemViewHolder) holder).binding.setBillCategory(filteredCategories.get(position));
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call; it holds nothing but this adapter, so its results
        // always come from the current billCategories.
        return new BillCategoryFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null filtered list counts as empty.
        return filteredCategories != null ? filteredCategories.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public class BillCategoryItemViewHolder extends RecyclerView.ViewHolder {
        public BillCategoryItemBaseBinding binding;
        public final BillCategoryFilterAdapter adapter = BillCategoryFilterAdapter.this;

        public BillCategoryItemViewHolder(BillCategoryItemBaseBinding binding) {
            super(binding.mRoot);
            this.binding = binding;
            // Clicks are taken on itemContainer rather than on the root view.
            binding.itemContainer.setOnClickListener(new BillCategoryClickListener(this));
        }
    }
}
