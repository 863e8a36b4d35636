/*
 * Binding for the bill-vendors screen, which has a toolbar, a search field and a recycler list. It
 * finds eight views by slot, casts seven of them into the RecyclerToolbarBaseBinding fields and
 * keeps the root LinearLayout itself. No variable is bound, so the dirty-flag word only records
 * that a pass is pending, and executeBindings clears that record.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BillVendorsBindingImpl extends RecyclerToolbarBaseBinding  {

    /**
     * Maps each view id to its slot, 1 through 7; slot 0 is the root and needs no id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tbBillsFragActionBar, 1);
        sViewsWithIds.put(R.id.tvBillsFragTitle, 2);
        sViewsWithIds.put(R.id.vBillsFragBlueLine, 3);
        sViewsWithIds.put(R.id.btnPaymentFragInfo, 4);
        sViewsWithIds.put(R.id.tilPayBillsFragSearch, 5);
        sViewsWithIds.put(R.id.tiePayBillsFragSearch, 6);
        sViewsWithIds.put(R.id.rvPayBillsVendorsList, 7);
    }

    /**
     * mapBindings returns an 8-element array covering slots 0 to 7.
     */
    public BillVendorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's order, not slot order: the info button from slot 4
     * comes first, then the list from 7, toolbar 1, search field 6, its layout 5, title 2 and line
     * view 3.
     */
    private BillVendorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set all bits, and leaves just 0x1 with a pass
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is defined here. executeBindings() binds nothing and just clears it, so hasPendingBindings() stays
                // true until executeBindings() runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    public void executeBindings() {
        // No view is written here; clearing the word is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
