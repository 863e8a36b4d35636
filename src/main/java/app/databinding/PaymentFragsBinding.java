/*
 * Binds a payment screen layout with a toolbar, a title, a plain View, an info button and a
 * RecyclerView inside a CoordinatorLayout. mapBindings fills six slots, and the private
 * constructor passes slots 4, 5, 1, 2 and 3 to PaymentFragsHeaderBaseBinding's constructor and
 * keeps slot 0. dirtyFlags only tracks whether a rebind is pending.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentFragsBinding extends PaymentFragsHeaderBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tbPaymentFragsHeaderToolbar, 1);
        sViewsWithIds.put(R.id.tvPaymentFragsHeaderTitle, 2);
        sViewsWithIds.put(R.id.vBillsFragBlueLine, 3);
        sViewsWithIds.put(R.id.btnPaymentFragInfo, 4);
        sViewsWithIds.put(R.id.rvConnectAccountsRecycler, 5);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public PaymentFragsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PaymentFragsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: info button, RecyclerView, toolbar, title, then the
        // plain View stored as blueLine.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Removes the tag mapBindings used to place the root at slot 0.
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flag to 0 completes the rebind.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
