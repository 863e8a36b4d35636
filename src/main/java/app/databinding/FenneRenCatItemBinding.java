/*
 * Binds a list item with a logo image and two text views inside a LinearLayout. mapBindings fills
 * a four-slot array from the root and the id table, and the private constructor passes slots 1 to
 * 3 in order to BaseHeaderBinding's constructor and keeps slot 0 as rootLayout. The flag methods
 * only mark and clear a pending rebind.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FenneRenCatItemBinding extends BaseHeaderBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivFenneRenCatItemVendorLogo, 1);
        sViewsWithIds.put(R.id.ivFenneRenCatItemVendorName, 2);
        sViewsWithIds.put(R.id.ivFenneRenCatItemVendorPhone, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FenneRenCatItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FenneRenCatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a drawee image view and slots 2 and 3 must be Material text views, or the
        // casts throw ClassCastException.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that let mapBindings place the root at slot 0.
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
