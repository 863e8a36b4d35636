// Stand-in for androidx.paging (paging-common / paging-runtime / paging-rxjava3 3.x, not served here):
// only the members the app calls, with a small working pager (see README, "Stand-ins").
package androidx.paging;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A footer row shown while the next page loads or after it failed. */
public abstract class LoadStateAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private LoadState loadState = new LoadState.NotLoading(false);

    public LoadState getLoadState() {
        return loadState;
    }

    public void setLoadState(LoadState loadState) {
        boolean had = displayLoadStateAsItem(this.loadState);
        boolean has = displayLoadStateAsItem(loadState);
        this.loadState = loadState;
        if (had && !has) notifyItemRemoved(0);
        else if (has && !had) notifyItemInserted(0);
        else if (has) notifyItemChanged(0);
    }

    public boolean displayLoadStateAsItem(LoadState loadState) {
        return loadState instanceof LoadState.Loading || loadState instanceof LoadState.Error;
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, LoadState loadState);

    public abstract void onBindViewHolder(VH holder, LoadState loadState);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, loadState);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, loadState);
    }

    @Override
    public final int getItemCount() {
        return displayLoadStateAsItem(loadState) ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return -1;
    }
}
