/*
 * Wires the response sheet layout into ResponseSheetBinding3. A static id table places the title,
 * message and action button at slots 1 to 3, with the root ConstraintLayout at slot 0. The
 * constructor casts those slots, clears the root's tag, stores itself on the root and calls
 * invalidateAll. A single dirty flag drives rebinding: set to 1, checked by hasPendingBindings,
 * and cleared by executeBindings without writing to any view.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ResponseSheetBindingImpl2 extends ResponseSheetBinding3 {
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvResponseSheetTitle, 1);
        sViewsWithIds.put(R.id.tvResponseSheetMessage, 2);
        sViewsWithIds.put(R.id.btnResponseSheetAction, 3);
    }

    public ResponseSheetBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Four slots, one more than the highest id slot, 3. The null argument means there are no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ResponseSheetBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the parent constructor: bindings[3] button, bindings[2]
        // message, bindings[1] title.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's plain tag. The keyed tag stored on root next is kept separately.
        constraintLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the flag becomes 1 and a rebind is requested only after every field is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers hold.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views here, so a pass only resets the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
