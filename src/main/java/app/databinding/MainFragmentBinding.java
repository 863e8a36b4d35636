/*
 * Concrete binding for the main screen, with no binding expressions. The constructor finds the
 * root ConstraintLayout and nineteen id-registered views through viewIds and passes them to
 * BaseMainFragmentBinding. It then clears the root's lookup tag and registers itself on the root.
 * The dirty flag only records that a first pass is pending, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public class MainFragmentBinding
        extends BaseMainFragmentBinding {
    
    /**
     * Each entry's three views take consecutive slots from 1 to 18, in the order LinearLayout,
     * button, text. The Flow helper takes 19, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.llMainFragmentAirtime, 1);
        viewIds.put(R.id.btnMainFragmentAirtime, 2);
        viewIds.put(R.id.tvMainFragmentAirtime, 3);
        viewIds.put(R.id.llMainFragmentPayBills, 4);
        viewIds.put(R.id.btnMainFragmentPayBills, 5);
        viewIds.put(R.id.tvMainFragmentPayBills, 6);
        viewIds.put(R.id.llMainFragmentFenneRen, 7);
        viewIds.put(R.id.btnMainFragmentFenneRen, 8);
        viewIds.put(R.id.tvMainFragmentFenneRen, 9);
        viewIds.put(R.id.llMainFragmentTransfer, 10);
        viewIds.put(R.id.btnMainFragmentTransfer, 11);
        viewIds.put(R.id.tvMainFragmentTransfer, 12);
        viewIds.put(R.id.llMainFragmentDonate, 13);
        viewIds.put(R.id.btnMainFragmentDonate, 14);
        viewIds.put(R.id.tvMainFragmentDonate, 15);
        viewIds.put(R.id.llMainFragmentWallet, 16);
        viewIds.put(R.id.btnMainFragmentWallet, 17);
        viewIds.put(R.id.tvMainFragmentWallet, 18);
        viewIds.put(R.id.flowMainFragment, 19);
    }
    
    public long dirtyFlags = -1L;
    
    public MainFragmentBinding(final DataBindingComponent component, final View root) {
        // Twenty slots cover the root at 0 and the viewIds indexes 1 to 19.
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, null, viewIds));
    }
    
    private MainFragmentBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Example: btnMainFragmentDonate is registered at 14, so bindings[14] is the second button
        // argument, which matches the Donate position of the base constructor.
        super(component, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[14], (MaterialButton) bindings[5],
                (MaterialButton) bindings[8], (MaterialButton) bindings[11], (MaterialButton) bindings[17], (ConstraintLayout) bindings[0],
                (Flow) bindings[19], (LinearLayout) bindings[1], (LinearLayout) bindings[13], (LinearLayout) bindings[4], (LinearLayout) bindings[7],
                (LinearLayout) bindings[10], (LinearLayout) bindings[16], (MaterialTextView) bindings[3], (MaterialTextView) bindings[15],
                (MaterialTextView) bindings[6], (MaterialTextView) bindings[9], (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[18]);
        // The root's tag was needed only while mapBindings searched the layout, and clearing it
        // leaves the view's tag free.
        super.fragmentMain.setTag(null);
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
    
    /**
     * Setting 1 makes hasPendingBindings return true until the next executeBindings, and
     * requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
