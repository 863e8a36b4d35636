/*
 * Footer row for paged lists. LoadStateAdapter asks for a row built from item_load_state and binds
 * the current LoadState to it, showing progress while loading, or an error text and a retry button
 * after a failure. The listener given to the constructor is attached to that button in every
 * holder created, so the caller decides what retry does.
 */
package app.adapter;

import af.hesab.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoadingButtonBaseBinding;

public class ClickListenerAdapter extends LoadStateAdapter<ClickListenerAdapter.ItemViewHolder> {

    public final View.OnClickListener clickListener;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public LoadingButtonBaseBinding binding;

        public ItemViewHolder(LoadingButtonBaseBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.btnSubmit.setOnClickListener(listener);
        }
    }

    public ClickListenerAdapter(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        return new ItemViewHolder((LoadingButtonBaseBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_load_state, parent, false, null), clickListener);
    }

    /** A spinner while the next page loads; the error and the retry button when it failed. */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, LoadState loadState) {
        // A NotLoading state matches neither check, so all three views are hidden.
        boolean failed = loadState instanceof LoadState.Error;
        holder.binding.pbLoading.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        holder.binding.btnSubmit.setVisibility(failed ? View.VISIBLE : View.GONE);
        holder.binding.tvLabel.setVisibility(failed ? View.VISIBLE : View.GONE);
        // String.valueOf turns a null error message into the text "null" instead of throwing.
        if (failed) holder.binding.tvLabel.setText(String.valueOf(((LoadState.Error) loadState).getError().getMessage()));
    }
}
