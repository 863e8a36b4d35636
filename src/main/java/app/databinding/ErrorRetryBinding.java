/*
 * Binds a layout with a progress bar, an error message text and a retry button into the fields of
 * LoadingButtonBaseBinding, and keeps its root LinearLayout. The constructor maps four slots,
 * passes three to the base, clears the root's tag, stores itself on the root and calls
 * invalidateAll. One dirty flag drives rebinding: invalidateAll sets it to 1, hasPendingBindings
 * reports whether it is nonzero, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ErrorRetryBinding extends LoadingButtonBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so the binding counts as pending before the constructor's invalidateAll sets
     * it to 1.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 3 come from these ids, and slot 0 is always the root.
        sparseIntArray.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.errorMsg, 2);
        sViewsWithIds.put(R.id.retryButton, 3);
    }


    public ErrorRetryBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots in total. The null argument means this layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ErrorRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: bindings[2] (errorMsg) first, then bindings[1]
        // (progressBar), then bindings[3] (retryButton). Local field count 0 is passed.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ProgressBar) bindings[1], (Button) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the root is tagged, so the first rebind happens on a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and releases the lock before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Only resets the flag: no view receives values from this binding.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
