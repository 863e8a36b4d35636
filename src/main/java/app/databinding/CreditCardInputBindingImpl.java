/*
 * Builds the card-entry binding from an array of top-level views rather than a single root.
 * mapBindings walks every view in the array into a six-slot array. Slots 2 to 5 come from
 * viewIdMap, while slots 0 and 1, which the constructor reads as the card type text and the
 * container, are absent from it. The first view becomes the binding's root, and every view in the
 * array is tagged with this binding. The one dirty bit marks a pending rebind and is touched only
 * under the instance lock.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CreditCardInputBindingImpl extends CreditCardInputBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Indices start at 2 because slots 0 and 1 are read directly in the constructor as the
        // card type text and the container.
        viewIdMap.put(R.id.view_compat_credit_input_card_type_image, 2);
        viewIdMap.put(R.id.view_compat_credit_input_card_number_input, 3);
        viewIdMap.put(R.id.view_compat_credit_input_card_date_input, 4);
        viewIdMap.put(R.id.view_compat_credit_input_card_cvv_input, 5);
    }

    public long mDirtyFlags = -1L;

    /**
     * views must be non-empty, since views[0] is used as the root; 6 is the slot count, 0 to 5.
     */
    public CreditCardInputBindingImpl(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 6, null, viewIdMap));
    }

    private CreditCardInputBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(
                bindingComponent,
                views[0],
                0,
                (AppCompatEditText) bindings[5],
                (AppCompatEditText) bindings[4],
                (AppCompatTextView) bindings[0],
                (AppCompatEditText) bindings[3],
                (ConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[2]
        );
        // Clears the tags of the two views read from unlisted slots.
        cardTypeView.setTag(null);
        container.setTag(null);
        // Every top-level view gets the binding tag, not just views[0], so the binding can be
        // found from any of them.
        for (View v : views) {
            v.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks bit 0 and requests a pass. executeBindings then resets the flag to 0, which
            // makes hasPendingBindings false.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
