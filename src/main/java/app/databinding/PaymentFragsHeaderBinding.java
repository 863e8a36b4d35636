/*
 * Concrete header binding for a layout that may have several root views. mapBindings searches all
 * of them, the first root goes to the base constructor, and every root gets this binding as its
 * data-binding tag. Slots 0 and 1 hold the toolbar and the FrameLayout, found by tag, while slots
 * 2 to 4 come from viewIds. executeBindings only clears the flag set by invalidateAll.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public class PaymentFragsHeaderBinding
        extends HeaderBindingBase {
    
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.tvPaymentFragsHeaderTitle, 2);
        viewIds.put(R.id.tvPaymentFragsHeaderBlueLine, 3);
        viewIds.put(R.id.btnPaymentFragsHeaderInfo, 4);
    }
    
    
    public final FrameLayout headerFrame;
    
    public long dirtyFlags = -1L;
    
    public PaymentFragsHeaderBinding(final DataBindingComponent component, final View[] view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }
    
    private PaymentFragsHeaderBinding(final DataBindingComponent component, final View[] view, final Object[] bindings) {
        // The view array must hold at least one element, since view[0] is read here; an empty
        // array throws ArrayIndexOutOfBoundsException before any tag is set.
        super(component, view[0], 0, (MaterialButton) bindings[4], (MaterialToolbar) bindings[0], (View) bindings[3], (MaterialTextView) bindings[2]);
        this.headerFrame = (FrameLayout) bindings[1];
        this.headerFrame.setTag(null);
        super.actionbarContainer.setTag(null);
        // Tagging every root lets a lookup from any of them return this binding.
        for (final View v : view) {
            v.setTag(R.id.dataBinding, this);
        }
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
