/*
 * Holds the header include, a RecyclerView and its SwipeRefreshLayout for a pull-to-refresh list
 * screen. The constructor only stores what a subclass passes in. inflate builds an instance from
 * R.layout.fragment_notifications through ViewDataBinding.inflateInternal, with no binding
 * component.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    @NonNull
    public final HeaderBindingBase includeHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The three views are stored unchecked, in the same order as they are passed.
     */
    public RecyclerRefreshBinding(Object _bindingComponent,
                                     View _root, int _localFieldCount, HeaderBindingBase includeHeader,
                                     RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // Runs first, as Java requires, so the base holds the root before the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeHeader = includeHeader;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the tree to root, while false uses root only
     * for layout parameters.
     */
    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, null);
    }
}
