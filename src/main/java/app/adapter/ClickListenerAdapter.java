package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoadingButtonBaseBinding;

import i.w.c0;

/**
 * Each holder wires btnSubmit to the listener it is given. The adapter keeps a single listener for
 * that purpose.
 */
public class ClickListenerAdapter extends c0<ClickListenerAdapter.ItemViewHolder> {

    public final View.OnClickListener clickListener;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public LoadingButtonBaseBinding binding;

        public ItemViewHolder(LoadingButtonBaseBinding binding, View.OnClickListener listener) {
            super(binding.d_5);
            this.binding = binding;
            binding.btnSubmit.setOnClickListener(listener);
        }
    }

    public ClickListenerAdapter(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
