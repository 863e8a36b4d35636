/*
 * Builds the airtime binding from an inflated view tree. viewIdMap pairs layout ids with slots of
 * a nine-element array, ViewDataBinding.mapBindings fills that array from the views, and the
 * private constructor casts each slot to the type the base constructor expects. No variables are
 * bound, so the dirty flag only records whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it, each under the
 * instance lock.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.CurrencyEditText;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class AirtimeBindingImpl extends AirtimeBinding {

    /**
     * Slots 1 to 8 are views found by id. Slot 0 is not listed here but is read as the container
     * in the constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tbAirtimeFragActionBar, 1);
        viewIdMap.put(R.id.tvPaymentFragTitle, 2);
        viewIdMap.put(R.id.vPaymentFragBlueLine, 3);
        viewIdMap.put(R.id.tilPaymentFragWalletSelector, 4);
        viewIdMap.put(R.id.atvAirtimeFragWalletSelector, 5);
        viewIdMap.put(R.id.tilPaymentFragAmount, 6);
        viewIdMap.put(R.id.tiePaymentFragAmount, 7);
        viewIdMap.put(R.id.btnQrTransferProceed, 8);
    }

    /**
     * Starts as -1 (every bit set), so a binding counts as pending from the moment the object
     * exists; the constructor then resets it to 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AirtimeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 9 is the array size, covering slots 0 through 8, one more than the highest index in
        // viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private AirtimeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local fields, because this binding observes nothing.
        super(
                bindingComponent,
                view,
                0,
                (MaterialAutoCompleteTextView) bindings[5],
                (MaterialButton) bindings[8],
                (ConstraintLayout) bindings[0],
                (MaterialToolbar) bindings[1],
                (CurrencyEditText) bindings[7],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[4],
                (MaterialTextView) bindings[2],
                (View) bindings[3]
        );
        // Clears any tag left on the root after mapping, then stores this binding under
        // R.id.dataBinding so it can be fetched again from the root view.
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ensures executeBindings runs at least once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only bit this binding uses.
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
            // No view depends on a variable, so binding only clears the pending state.
            mDirtyFlags = 0L;
        }
    }
}
