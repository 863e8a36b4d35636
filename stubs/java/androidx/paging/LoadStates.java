// Stand-in for androidx.paging (paging-common / paging-runtime / paging-rxjava3 3.x, not served here):
// only the members the app calls, with a small working pager (see README, "Stand-ins").
package androidx.paging;

public final class LoadStates {
    private final LoadState refresh;
    private final LoadState prepend;
    private final LoadState append;

    public LoadStates(LoadState refresh, LoadState prepend, LoadState append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }

    public LoadState getRefresh() {
        return refresh;
    }

    public LoadState getPrepend() {
        return prepend;
    }

    public LoadState getAppend() {
        return append;
    }
}
