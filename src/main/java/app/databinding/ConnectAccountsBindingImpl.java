/*
 * Concrete binding for the connect-accounts layout. It maps three slots: slot 1 is cast to the
 * included header's binding, slot 2 to the RecyclerView, and slot 0, the root LinearLayout, is
 * kept here. Its own dirty word has no variables behind it. invalidateAll, hasPendingBindings and
 * executeBindings each manage that word and then forward to the header.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConnectAccountsBindingImpl extends ConnectAccountsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        // The include sits directly in the root at slot 0, and the header's binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvConnectAccountsRecycler, 2);
    }

    /**
     * The count 3 sizes the slot array for indices 0 to 2.
     */
    public ConnectAccountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConnectAccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (HeaderBindingBase) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // the included header is contained in this binding
        ViewDataBinding header = this.includedHeader;
        // Makes this binding the header's container, so the header's rebind requests are routed
        // here.
        if (header != null) {
            header.mContainingBinding = this;
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must follow the super call, since invalidateAll() dereferences includedHeader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the word to exactly 0x2, replacing the all-ones value from the field
                // initializer.
                mDirtyFlags = 0x2L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the header has any.
        if (this.includedHeader.hasPendingBindings()) {
                return true;
            }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The header's executePendingBindings() runs on every call, even when this binding had no flags set.
        this.includedHeader.executePendingBindings();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
