// Stand-in for androidx.paging (paging-common / paging-runtime / paging-rxjava3 3.x, not served here):
// only the members the app calls, with a small working pager (see README, "Stand-ins").
package androidx.paging;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the loaded items of a PagingData: the first page on submitData or refresh, the next page when
 * a row near the end is bound (getItem), the failed load again on retry. Load states go to the listeners.
 */
public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<T> items = new ArrayList<>();
    private final List<Function1<CombinedLoadStates, Unit>> listeners = new CopyOnWriteArrayList<>();
    private Pager<Object, T> pager;
    private PagingSource<Object, T> source;
    private Object nextKey;
    private boolean ended;
    private boolean loading;
    private boolean failedRefresh;
    private int generation;
    private LoadState refresh = new LoadState.NotLoading(false);
    private LoadState append = new LoadState.NotLoading(false);

    protected PagingDataAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    public void submitData(Lifecycle lifecycle, PagingData<T> pagingData) {
        pager = pagingData.pager;
        refresh();
    }

    /** Drops the loaded pages and loads the first page from a new source. */
    public void refresh() {
        if (pager == null) return;
        source = pager.pagingSourceFactory.invoke();
        generation++;
        loading = false;
        load(true, source.getRefreshKey(new PagingState<>()));
    }

    /** Repeats the load that failed. */
    public void retry() {
        if (pager == null) return;
        if (failedRefresh) refresh();
        else if (append instanceof LoadState.Error) load(false, nextKey);
    }

    public void addLoadStateListener(Function1<CombinedLoadStates, Unit> listener) {
        listeners.add(listener);
        listener.invoke(states());
    }

    public void removeLoadStateListener(Function1<CombinedLoadStates, Unit> listener) {
        listeners.remove(listener);
    }

    /** This adapter with the footer after its rows; the footer shows the append state. */
    public RecyclerView.Adapter<?> withLoadStateFooter(LoadStateAdapter<?> footer) {
        addLoadStateListener(states -> {
            footer.setLoadState(states.getAppend());
            return Unit.INSTANCE;
        });
        return new FooterAdapter(this, footer);
    }

    protected T getItem(int position) {
        if (position >= items.size() - pager.config.prefetchDistance && !loading && !ended
                && !(append instanceof LoadState.Error) && !(refresh instanceof LoadState.Error)) {
            main.post(() -> {
                if (!loading && !ended) load(false, nextKey);
            });
        }
        return items.get(position);
    }

    /** The item at position, without loading more. */
    public T peek(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void load(boolean isRefresh, Object key) {
        loading = true;
        int current = generation;
        PagingSource<Object, T> from = source;
        if (isRefresh) refresh = LoadState.Loading.INSTANCE;
        else append = LoadState.Loading.INSTANCE;
        dispatch();
        int size = isRefresh ? pager.config.initialLoadSize : pager.config.pageSize;
        from.load(new PagingSource.LoadParams<>(key, size), result -> main.post(() -> {
            if (current != generation) return;
            loading = false;
            if (result instanceof PagingSource.LoadResult.Page) {
                PagingSource.LoadResult.Page<Object, T> page = (PagingSource.LoadResult.Page<Object, T>) result;
                nextKey = page.getNextKey();
                ended = nextKey == null;
                failedRefresh = false;
                if (isRefresh) {
                    items.clear();
                    items.addAll(page.getData());
                    notifyDataSetChanged();
                    refresh = new LoadState.NotLoading(false);
                } else {
                    int start = items.size();
                    items.addAll(page.getData());
                    notifyItemRangeInserted(start, page.getData().size());
                }
                append = new LoadState.NotLoading(ended);
            } else {
                Throwable error = ((PagingSource.LoadResult.Error<Object, T>) result).getThrowable();
                failedRefresh = isRefresh;
                if (isRefresh) refresh = new LoadState.Error(error);
                else append = new LoadState.Error(error);
            }
            dispatch();
        }));
    }

    private CombinedLoadStates states() {
        return new CombinedLoadStates(new LoadStates(refresh, new LoadState.NotLoading(true), append));
    }

    private void dispatch() {
        CombinedLoadStates states = states();
        for (Function1<CombinedLoadStates, Unit> listener : listeners) listener.invoke(states);
    }
}
