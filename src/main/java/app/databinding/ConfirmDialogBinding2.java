/*
 * Concrete binding for the PIN confirmation dialog. It locates the root LinearLayout and four
 * child views, hands the children to BaseOtpDialogBinding and holds the root itself. The layout
 * has no binding expressions, so executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.otpTextView.OtpView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public class ConfirmDialogBinding2
        extends BaseOtpDialogBinding {
    
    /**
     * Maps each view id to its slot in the array filled by mapBindings. Slot 0 holds the root,
     * found by its tag rather than by id.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.tvConfirmDialogTitle, 1);
        viewIds.put(R.id.tvConfirmDialogSubtitle, 2);
        viewIds.put(R.id.tilConfirmDialogPin, 3);
        viewIds.put(R.id.btnConfirmDialogBack, 4);
    }
    
    
    public long dirtyFlags = -1L;
    
    public final LinearLayout llConfirmDialog;
    
    public ConfirmDialogBinding2(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIds));
    }
    
    private ConfirmDialogBinding2(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Indexes follow viewIds: 4 is the back button, 3 the PIN view, 2 the subtitle and 1 the
        // title, reversed to match the base constructor's parameter order.
        super(component, root, 0, (MaterialButton) bindings[4], (OtpView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        this.llConfirmDialog = (LinearLayout) bindings[0];
        this.llConfirmDialog.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
