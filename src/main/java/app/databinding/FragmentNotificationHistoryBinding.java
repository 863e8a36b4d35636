/*
 * Binds the notification-history layout: a CoordinatorLayout root, an AppBarLayout holding the
 * included header, and a SwipeRefreshLayout wrapping a RecyclerView. mapBindings fills five slots,
 * and the private constructor hands them to the superclass and to this class's two fields. No
 * variables are bound here. executeBindings clears dirtyFlags and runs the header binding, and
 * both the pending check and invalidation take in the header's state.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FragmentNotificationHistoryBinding extends RecyclerRefreshBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final CoordinatorLayout coordinatorRoot;
    public final AppBarLayout appBarLayout;

    static {
        // The five slots are: 0 the coordinator, 1 the app bar, 2 the header include, 3 the
        // refresh layout and 4 the recycler.
        ViewDataBinding.IncludedLayouts includes2 = new ViewDataBinding.IncludedLayouts(5);
        includes = includes2;
        // The header include sits inside the slot-1 app bar and is stored in slot 2.
        includes2.setIncludes(1, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.srlNotificationHistory, 3);
        viewsWithIds.put(R.id.rvNotificationsFragRecycler, 4);
    }

    public FragmentNotificationHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private FragmentNotificationHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. Arguments follow the superclass order, so the recycler from
        // slot 4 comes before the refresh layout from slot 3.
        super(bindingComponent, root, 1, (HeaderBindingBase) bindings[2], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        // -1 marks everything pending until invalidateAll below sets it to 2.
        this.dirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.includeHeader;
        if (viewDataBinding != null) {
            // Gives the header a link back to this binding as its containing binding.
            viewDataBinding.mContainingBinding = this;
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot = coordinatorLayout;
        coordinatorLayout.setTag(null);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout = appBarLayout;
        appBarLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings immediately, so the header is current when this
        // returns.
        this.includeHeader.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With own flags clear, the pending state is whatever the header reports.
        return this.includeHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits with the single full-refresh bit.
            this.dirtyFlags = 2;
        }
        this.includeHeader.invalidateAll();
        this.requestRebind();
    }
}
