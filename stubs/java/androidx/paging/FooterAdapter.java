// Stand-in for androidx.paging (paging-common / paging-runtime / paging-rxjava3 3.x, not served here):
// only the members the app calls, with a small working pager (see README, "Stand-ins").
package androidx.paging;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The rows of a PagingDataAdapter followed by its footer (what ConcatAdapter does in the real library). */
@SuppressWarnings({"rawtypes", "unchecked"})
final class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER = -1;
    private final RecyclerView.Adapter rows;
    private final LoadStateAdapter footer;

    FooterAdapter(RecyclerView.Adapter rows, LoadStateAdapter footer) {
        this.rows = rows;
        this.footer = footer;
        RecyclerView.AdapterDataObserver relay = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyDataSetChanged();
            }
        };
        rows.registerAdapterDataObserver(relay);
        footer.registerAdapterDataObserver(relay);
    }

    @Override
    public int getItemViewType(int position) {
        return position < rows.getItemCount() ? rows.getItemViewType(position) : FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == FOOTER ? footer.onCreateViewHolder(parent, viewType) : rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < rows.getItemCount()) rows.onBindViewHolder(holder, position);
        else footer.onBindViewHolder(holder, 0);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount() + footer.getItemCount();
    }
}
