/*
 * Holds a RecyclerView and a SwipeRefreshLayout as final fields, set once by the constructor after
 * the ViewDataBinding base is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class VendorsListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public static final int sLayoutVersion = 0;

    public VendorsListBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              RecyclerView recyclerView,
                              SwipeRefreshLayout paymentVesRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        // Taken from the paymentVesRefreshLayout argument, so the field and parameter names
        // differ.
        this.refreshLayout = paymentVesRefreshLayout;
    }
}
