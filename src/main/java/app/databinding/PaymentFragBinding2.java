/*
 * Concrete binding for the payment form, with no binding expressions. The constructor fills a
 * 15-slot array through mapBindings: slot 0 is the root MotionLayout and slots 1 to 14 are the ids
 * in viewIds. It casts each slot to the type BasePaymentFragBinding expects and passes them on. It
 * then clears the root's tag, registers itself under R.id.dataBinding and marks itself dirty, and
 * executeBindings only clears that flag.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.PhoneTextInputLayout;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public class PaymentFragBinding2
        extends BasePaymentFragBinding {
    
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        // Indexes follow the order in which the views are registered, from the toolbar at 1 to the
        // back button at 14. Each index must agree with the cast applied to the same slot in the
        // constructor.
        viewIds.put(R.id.tbAirtimeFragActionBar, 1);
        viewIds.put(R.id.tvPaymentFragTitle, 2);
        viewIds.put(R.id.btnFragInfo, 3);
        viewIds.put(R.id.vPaymentFragBlueLine, 4);
        viewIds.put(R.id.tilPaymentFragWalletSelector, 5);
        viewIds.put(R.id.atvAirtimeFragWalletSelector, 6);
        viewIds.put(R.id.tilPaymentFragAmount, 7);
        viewIds.put(R.id.tiePaymentFragAmount, 8);
        viewIds.put(R.id.tvPaymentFragAmountExRate, 9);
        viewIds.put(R.id.tilPaymentFragNumber, 10);
        viewIds.put(R.id.tiePaymentFragNumber, 11);
        viewIds.put(R.id.btnPaymentFragPickContact, 12);
        viewIds.put(R.id.btnPaymentFragNext, 13);
        viewIds.put(R.id.btnPaymentFragBack, 14);
    }
    
    
    public long dirtyFlags = -1L;
    
    public PaymentFragBinding2(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, viewIds));
    }
    
    private PaymentFragBinding2(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Example: tilPaymentFragNumber is registered at 10, so bindings[10] is cast to
        // PhoneTextInputLayout. If that view in the layout had another type, the cast would throw
        // ClassCastException during construction.
        super(component, root, 0, (MaterialAutoCompleteTextView) bindings[6], (MaterialButton) bindings[3], (MaterialButton) bindings[14],
                (MaterialButton) bindings[13], (MaterialButton) bindings[12], (MotionLayout) bindings[0], (MaterialToolbar) bindings[1],
                (CurrencyEditText) bindings[8], (FormattedEditText) bindings[11], (TextInputLayout) bindings[7],
                (PhoneTextInputLayout) bindings[10], (TextInputLayout) bindings[5], (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[2], (View) bindings[4]);
        super.llPaymentFragment.setTag(null);
        // Lets code that holds only the root view look this binding up through the data-binding
        // tag.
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
