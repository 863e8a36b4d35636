/*
 * Builds the vendor listing binding from an inflated CoordinatorLayout tree. mapBindings fills an
 * eight-slot array using viewIdMap. The private constructor passes slots 1 to 7 to the base and
 * keeps slot 0, the CoordinatorLayout, in its own root field. The single dirty bit only tracks a
 * pending rebind: invalidateAll sets it and requests one, executeBindings clears it, and
 * hasPendingBindings tests it, all under the instance lock.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class BillsVendorsBindingImpl extends BillsVendorsBinding {

    /**
     * Ids map to slots 1 to 7; slot 0 is left for the root, which the constructor reads as a
     * CoordinatorLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tbPaymentFragsHeaderToolbar, 1);
        viewIdMap.put(R.id.tvBillsFragTitle, 2);
        viewIdMap.put(R.id.vBillsFragBlueLine, 3);
        viewIdMap.put(R.id.btnPaymentFragInfo, 4);
        viewIdMap.put(R.id.tilPayFenneRenSearch, 5);
        viewIdMap.put(R.id.tiePayFenneRenSearch, 6);
        viewIdMap.put(R.id.rvPayBillsVendorsList, 7);
    }

    /**
     * -1 marks the binding pending until invalidateAll replaces it with 1 at the end of
     * construction.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout root;

    public BillsVendorsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 8 slots, indices 0 to 7, one more than the largest index in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    private BillsVendorsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (MaterialButton) bindings[4],
                (RecyclerView) bindings[7],
                (MaterialToolbar) bindings[1],
                (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[5],
                (MaterialTextView) bindings[2],
                (View) bindings[3]
        );
        // The cast fails with a ClassCastException if the layout's root is not a
        // CoordinatorLayout.
        root = (CoordinatorLayout) bindings[0];
        root.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so it can be retrieved
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so clearing the flag is all a pass does.
            mDirtyFlags = 0L;
        }
    }
}
