/*
 * Builds the binding for an info dialog view tree with a ScrollView root, two image views and
 * three text views. mapBindings fills six slots: slot 0 is the root and slots 1 to 5 are the ids
 * in viewIdMap. The constructor passes slots 1 to 5 to the superclass in the order its constructor
 * takes them and keeps the root itself. No variables are bound, so the dirty flag only records a
 * pending rebind: invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests
 * it, each under the instance lock.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class InfoDialogBindingImpl extends IconTextBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivInfoDialogIcon, 1);
        viewIdMap.put(R.id.tvInfoDialogTitle, 2);
        viewIdMap.put(R.id.tvInfoDialogDesc, 3);
        viewIdMap.put(R.id.tvInfoDialogSupportTittle, 4);
        viewIdMap.put(R.id.ivInfoDialogSupportIcon, 5);
    }

    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array, cast to ScrollView; a layout with a different root type fails
     * at that cast.
     */
    public final ScrollView root;

    public InfoDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots, 0 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private InfoDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[5],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[2]
        );
        root = (ScrollView) bindings[0];
        root.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this);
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
            // True from construction until the first executeBindings, because the flag starts at
            // -1 and is then set to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
