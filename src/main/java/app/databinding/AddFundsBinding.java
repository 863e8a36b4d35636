/*
 * Binds the add-money layout. The static tables tell mapBindings which slot of the bindings array
 * receives the included header binding and each view marked by an id, and the constructor passes
 * those slots to the base class in its parameter order. The layout binds no variables, so the
 * dirty flag only records that a pass is due. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the included header binding.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class AddFundsBinding extends AddFundsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings reports work from construction until the first pass
     * clears the flag.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, contains one include: include_header, whose binding mapBindings stores
        // in slot 1. The table is sized for all six slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into these slots and are read back by index in the constructor; for
        // example, the accounts RecyclerView lands in bindings[2].
        sViewsWithIds.put(R.id.rvAddFundsAccountsRecycler, 2);
        sViewsWithIds.put(R.id.btnAddMoneyAPS, 3);
        sViewsWithIds.put(R.id.btnAddMoneyAIB, 4);
        sViewsWithIds.put(R.id.btnAddMoneyStripe, 5);
    }

    public AddFundsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by their binding tags
    private AddFundsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[5]
                , (HeaderBindingBase) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // Points the header binding at this one, so a rebind the header requests is routed through
        // this binding.
        if (this.headerBinding != null) {
            this.headerBinding.mContainingBinding = this;
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller that waits for this binding
        // also waits for the header.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as due. The header is invalidated as well, so a full
            // refresh redraws it too.
            mDirtyFlags = 2;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This layout has nothing of its own to bind, so the pass only flushes the header's
        // pending bindings.
        headerBinding.executePendingBindings();
    }
}
