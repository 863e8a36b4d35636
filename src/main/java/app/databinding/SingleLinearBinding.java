/*
 * Binding for a layout whose only bound view is its root LinearLayout, with no binding
 * expressions. The constructor maps one slot, keeps that view as mboundView0, clears its tag and
 * registers itself on the root.
 */
package app.databinding;

import af.hesab.app.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class SingleLinearBinding
        extends EmptyLayoutBindingBase {
    
    public long mDirtyFlags = -1L;
    
    public final LinearLayout mboundView0;
    
    public SingleLinearBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }
    
    private SingleLinearBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays 1 until executeBindings resets it, so hasPendingBindings reports true
            // only between an invalidation and the next pass.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

}
