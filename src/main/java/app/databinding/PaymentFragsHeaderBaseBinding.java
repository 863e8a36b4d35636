/*
 * Stores typed references to a payment screen header's info button, toolbar, title and plain View,
 * plus a RecyclerView, for subclasses such as PaymentFragsBinding that locate them in their
 * layouts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class PaymentFragsHeaderBaseBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnInfo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvConnectAccounts;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    @NonNull
    public final android.view.View blueLine;

    /**
     * Arguments are matched by position, and PaymentFragsBinding passes slots 4, 5, 1, 2 and 3 in
     * this order.
     */
    public PaymentFragsHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton btnInfo
        , androidx.recyclerview.widget.RecyclerView rvConnectAccounts
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , com.google.android.material.textview.MaterialTextView tvTitle
        , android.view.View blueLine
    ) {
        // ViewDataBinding sizes its field-observer array from localFieldCount, and
        // PaymentFragsBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.btnInfo = btnInfo;
        this.rvConnectAccounts = rvConnectAccounts;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.blueLine = blueLine;
    }
}
