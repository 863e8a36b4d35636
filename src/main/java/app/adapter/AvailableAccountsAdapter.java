/*
 * Shows a growing list of banks in a RecyclerView. addAccounts keeps the first AvailableAccounts
 * it receives, appends the banks of later ones to it, and then refreshes the whole list. Each row
 * is inflated from item_available_accounts through data binding, and only the first row gets an
 * extra top margin. Every row's root sends clicks to a BankClickListener built with its holder.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.AvailableAccounts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseBankItemBinding;

public class AvailableAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public AvailableAccounts availableAccounts;

    /** 0: connect an account, 1: create an account or add money. */
    public int mode;

    public AvailableAccountsAdapter(int mode) {
        this.mode = mode;
    }

    public void addAccounts(AvailableAccounts availableAccounts) {
        // The first call keeps the passed object itself; later calls add their banks into the list
        // that object's getBanks returns.
        if (this.availableAccounts == null)
            this.availableAccounts = availableAccounts;
        else
            this.availableAccounts.getBanks().addAll(availableAccounts.getBanks());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBankItemBinding binding = (BaseBankItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_available_accounts, parent, false, null);
        // getItemViewType gives 0 only to position 0, so only the top row gets the normal item
        // margin as top spacing.
        if (viewType == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.container.getLayoutParams();
            params.setMargins(0, (int) parent.getContext().getResources().getDimension(R.dimen.HesabItemMarginNormal), 0, 0);
            binding.container.setLayoutParams(params);
        }
        return new AvailableAccountViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((AvailableAccountViewHolder) holder).binding.setBank(availableAccounts.getBanks().get(position));
    }

    @Override
    public int getItemCount() {
        // Zero until addAccounts has run once, so an adapter with no data shows an empty list
        // instead of reading a null field.
        return availableAccounts != null ? availableAccounts.getBanks().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public class AvailableAccountViewHolder extends RecyclerView.ViewHolder {
        public BaseBankItemBinding binding;
        /**
         * Lets the click listener reach the owning adapter and its data through the holder.
         */
        public AvailableAccountsAdapter adapter = AvailableAccountsAdapter.this;

        public AvailableAccountViewHolder(BaseBankItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new BankClickListener(this));
        }
    }
}
