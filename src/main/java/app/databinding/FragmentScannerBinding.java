/*
 * Binds the scanner layout, a scanner view and a toolbar inside a FrameLayout. mapBindings fills
 * three slots, and the private constructor passes slots 1 and 2 to BaseScannerBinding's
 * constructor and keeps slot 0 as rootLayout. The flag methods only mark and clear a pending
 * rebind.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentScannerBinding extends BaseScannerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.svScannerFragScanner, 1);
        sViewsWithIds.put(R.id.tbScannerFragToolbar, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentScannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus svScannerFragScanner and tbScannerFragToolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (af.hesab.app.view.custom.qrModule.ZXingScannerView) bindings[1]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that let mapBindings place the root at slot 0.
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Leaves the flag at 1 and schedules the first rebind.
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
            // True from construction until the scheduled executeBindings clears the flag.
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
