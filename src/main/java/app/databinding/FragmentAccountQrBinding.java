/*
 * Binds the account QR layout: a title, a QR preview image, a progress bar and a download button
 * under a LinearLayout. mapBindings fills five slots, and the private constructor hands four of
 * them to BaseLoadingBinding's constructor and keeps the root. No view values are bound, so
 * executeBindings only resets dirtyFlags.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAccountQrBinding extends BaseLoadingBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvAccountQrCodeTitle, 1);
        sViewsWithIds.put(R.id.ivAccountQrCodePreview, 2);
        sViewsWithIds.put(R.id.pbAccountQrCodeLoading, 3);
        sViewsWithIds.put(R.id.btnAccountQrCodeDownload, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentAccountQrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentAccountQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is button, image, progress bar, title, which is slots 4, 2, 3 and 1; a
        // change to the id table must be matched in these indexes.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value makes hasPendingBindings report true, and 1 is the single bit
                // used here.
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
        // Runs through executePendingBindings after requestRebind, and afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
