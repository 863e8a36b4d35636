/*
 * Concrete binding for the confirmation sheet. Four views are found through a static id-to-slot
 * table, the root layout takes slot 0, and the views are passed to the base class. There are no
 * includes and no bound variables, so the flag logic only tracks whether this binding itself has a
 * pass pending.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ConfirmationSheetBinding extends BaseConfirmationSheetBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Slot 0 belongs to the root layout, so the mapped views use slots 1 to 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvConfirmationSheetTitle, 1);
        viewIdMap.put(R.id.tvConfirmationSheetMessage, 2);
        viewIdMap.put(R.id.btnConfirmationSheetPositive, 3);
        viewIdMap.put(R.id.btnConfirmationSheetNegative, 4);
    }

    public ConfirmationSheetBinding(final DataBindingComponent bindingComponent, final View root) {
        // There are no included layouts, so includes is null; 5 is the number of slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ConfirmationSheetBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local fields. Indices follow viewIdMap: btnConfirmationSheetPositive is slot 3 and
        // becomes positiveButton.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[3]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding as pending and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are read and written under this lock. executeBindings() clears them, invalidateAll() sets bit 0x1, and hasPendingBindings()
        // reports any bit still set.
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
