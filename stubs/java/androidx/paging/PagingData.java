// Stand-in for androidx.paging (paging-common / paging-runtime / paging-rxjava3 3.x, not served here):
// only the members the app calls, with a small working pager (see README, "Stand-ins").
package androidx.paging;

/** One generation of a paged list: the pager that a PagingDataAdapter loads its pages from. */
public final class PagingData<T> {
    final Pager<Object, T> pager;


    public PagingData(Pager<Object, T> pager) {
        this.pager = pager;
    }
}
