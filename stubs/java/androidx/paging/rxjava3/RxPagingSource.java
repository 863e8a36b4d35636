// Stand-in for androidx.paging (paging-common / paging-runtime / paging-rxjava3 3.x, not served here):
// only the members the app calls, with a small working pager (see README, "Stand-ins").
package androidx.paging.rxjava3;

import androidx.paging.PagingSource;

import io.reactivex.rxjava3.core.Single;

public abstract class RxPagingSource<Key, Value> extends PagingSource<Key, Value> {

    public abstract Single<LoadResult<Key, Value>> loadSingle(LoadParams<Key> params);

    /** Runs loadSingle and hands its result (or its failure, as an Error) to done. */
    @Override
    protected void load(LoadParams<Key> params, java.util.function.Consumer<LoadResult<Key, Value>> done) {
        loadSingle(params).subscribe(done::accept, error -> done.accept(new LoadResult.Error<>(error)));
    }
}
