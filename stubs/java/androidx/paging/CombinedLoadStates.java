// Stand-in for androidx.paging (paging-common / paging-runtime / paging-rxjava3 3.x, not served here):
// only the members the app calls, with a small working pager (see README, "Stand-ins").
package androidx.paging;

public final class CombinedLoadStates {
    private final LoadStates source;

    CombinedLoadStates(LoadStates source) {
        this.source = source;
    }

    public LoadStates getSource() {
        return source;
    }

    public LoadState getRefresh() {
        return source.getRefresh();
    }

    public LoadState getAppend() {
        return source.getAppend();
    }
}
