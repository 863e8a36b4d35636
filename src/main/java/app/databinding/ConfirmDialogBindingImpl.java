/*
 * Concrete binding for a dialog layout whose sixteen id-mapped views are handed to the
 * FormInputBaseBinding constructor. It has no includes and no bound expressions, so its only state
 * is one dirty flag. invalidateAll sets the flag to 1 and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class ConfirmDialogBindingImpl extends FormInputBaseBinding 
{
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * This initializer runs after the superclass constructor returns, so every bit reads dirty
     * until the constructor's invalidateAll sets 1.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    static 
    {
        // Slot numbers index the array from mapBindings; slot 0 is the root, and each id here
        // takes one slot from 1 to 16.
        viewIndexById.put(R.id.tvConfirmDialogTitle, 1);
        viewIndexById.put(R.id.btnPaymentFragInfo, 2);
        viewIndexById.put(R.id.tilDialogChangePinOldPin, 3);
        viewIndexById.put(R.id.tieDialogChangePinOldPin, 4);
        viewIndexById.put(R.id.tilDialogChangePinNewPin, 5);
        viewIndexById.put(R.id.tieDialogChangePinNewPin, 6);
        viewIndexById.put(R.id.tilDialogChangePinNewPinConfirm, 7);
        viewIndexById.put(R.id.tieDialogChangePinNewPinConfirm, 8);
        viewIndexById.put(R.id.tilConfirmDialogCardDetailsContainer, 9);
        viewIndexById.put(R.id.tilConfirmDialogCVV2, 10);
        viewIndexById.put(R.id.tieConfirmDialogCVV2, 11);
        viewIndexById.put(R.id.tilConfirmDialogMonth, 12);
        viewIndexById.put(R.id.tieConfirmDialogMonth, 13);
        viewIndexById.put(R.id.tilConfirmDialogYear, 14);
        viewIndexById.put(R.id.tieConfirmDialogYear, 15);
        viewIndexById.put(R.id.btnChangePinDialogSubmit, 16);
    }

    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root) 
    {
        // 17 slots covers the root plus the sixteen ids; null because the layout includes no other
        // binding layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIndexById));
    }

    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) 
    {
        // The casts follow the superclass parameter order, not slot order: slot 16 comes first and
        // slot 1 last. A view absent from the layout arrives here as null.
        super(bindingComponent, root, 0, (MaterialButton) bindings[16], (MaterialButton) bindings[2], (TextInputEditText) bindings[11], (TextInputEditText) bindings[13], (TextInputEditText) bindings[15], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8], (TextInputEditText) bindings[4], (TextInputLayout) bindings[10], (LinearLayout) bindings[9], (TextInputLayout) bindings[12], (TextInputLayout) bindings[14], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7], (TextInputLayout) bindings[3], (MaterialTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() 
    {
        synchronized (this) 
        {
            // Read under the same lock that invalidateAll and executeBindings write under.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() 
    {
        synchronized (this) 
        {
            // Nothing is bound from data, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }
}
