// Stand-in for androidx.paging (paging-common / paging-runtime / paging-rxjava3 3.x, not served here):
// only the members the app calls, with a small working pager (see README, "Stand-ins").
package androidx.paging.rxjava3;

import androidx.paging.Pager;
import androidx.paging.PagingData;

import io.reactivex.rxjava3.core.Flowable;

public final class PagingRx {
    private PagingRx() {
    }

    /** One PagingData for the pager; each adapter that is given it loads its own pages. */
    @SuppressWarnings("unchecked")
    public static <Key, Value> Flowable<PagingData<Value>> getFlowable(Pager<Key, Value> pager) {
        return Flowable.just(new PagingData<>((Pager<Object, Value>) (Pager<?, Value>) pager));
    }
}
