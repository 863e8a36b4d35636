/*
 * Abstract binding for the connect-accounts screen. It holds the included header's binding and the
 * accounts RecyclerView, and the constructor stores both from values a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConnectAccountsBinding extends ViewDataBinding {
    public static final int schemaVersion = 0;

    @Nullable
    public final HeaderBindingBase includedHeader;
    @NonNull
    public final RecyclerView recyclerView;

    public ConnectAccountsBinding(Object bindingComponent, View root, int localFieldCount,
            HeaderBindingBase includedHeader, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.includedHeader = includedHeader;
        this.recyclerView = recyclerView;
    }
}
