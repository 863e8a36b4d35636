/*
 * Binds the receipt layout to AccountReceiptBaseBinding's fields. mapBindings fills a six-slot
 * array, with the root at slot 0 and each id in sViewsWithIds at its mapped slot, and the private
 * constructor casts those slots into the base fields. The three flag methods share dirtyFlags
 * under the instance lock, and because no values are bound, a rebind only clears it.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountReceiptBinding extends AccountReceiptBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivAccountReceiptPreview, 1);
        sViewsWithIds.put(R.id.pbAccountReceiptLoading, 2);
        sViewsWithIds.put(R.id.btnAccountReceiptDownload, 3);
        sViewsWithIds.put(R.id.btnAccountReceiptShare, 4);
        sViewsWithIds.put(R.id.groupAccountReceiptBtns, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AccountReceiptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AccountReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow parameter order, not index order: 3 and 4 are the download and share
        // buttons, 5 is the group, 1 is the preview and 2 is the progress bar.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the all-ones start value, so a new binding holds 1 until
                // executeBindings sets it to 0.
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
