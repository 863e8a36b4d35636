/*
 * Abstract binding base for a payment form. The form has a wallet selector, an amount field with
 * an exchange-rate text, a number field with a pick-contact button, info, next and back buttons, a
 * toolbar and a MotionLayout. The constructor forwards the component, root and local field count
 * to ViewDataBinding and stores the views a subclass found in its layout in final fields.
 * tilPaymentFragWalletSelector and tvPaymentFragTitle are taken as arguments without a field.
 */
package app.databinding;

import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.PhoneTextInputLayout;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BasePaymentFragBinding
        extends ViewDataBinding {
    
    public static final int NONE;
    
    public final MaterialAutoCompleteTextView atvAirtimeFragWalletSelector;
    
    public final MaterialButton btnFragInfo;
    
    public final MaterialButton btnPaymentFragBack;
    
    public final MaterialButton btnPaymentFragNext;
    
    public final MaterialButton btnPaymentFragPickContact;
    
    /**
     * PaymentFragBinding2 passes its root view here, so this MotionLayout is the top of the form.
     */
    public final MotionLayout llPaymentFragment;
    
    public final MaterialToolbar tbAirtimeFragActionBar;
    
    public final CurrencyEditText tiePaymentFragAmount;
    
    public final FormattedEditText tiePaymentFragNumber;
    
    public final TextInputLayout tilPaymentFragAmount;
    
    /**
     * Typed as PhoneTextInputLayout rather than TextInputLayout, so callers can use that class's
     * own members on this view.
     */
    public final PhoneTextInputLayout tilPaymentFragNumber;
    
    public final MaterialTextView tvPaymentFragAmountExRate;
    
    public final View vPaymentFragBlueLine;
    
    static {
        NONE = 0;
    }
    
    /**
     * Arguments go in this order: the selector, then the info, back, next and pick-contact
     * buttons, the MotionLayout, the toolbar, the two edit texts, three layouts, two texts and the
     * line view. Views of the same type can be swapped without a compile error.
     */
    public BasePaymentFragBinding(final Object component, final View root, final int localFieldCount, final MaterialAutoCompleteTextView atvAirtimeFragWalletSelector, final MaterialButton btnFragInfo, final MaterialButton btnPaymentFragBack, final MaterialButton btnPaymentFragNext, final MaterialButton btnPaymentFragPickContact, final MotionLayout llPaymentFragment, final MaterialToolbar tbAirtimeFragActionBar, final CurrencyEditText tiePaymentFragAmount, final FormattedEditText tiePaymentFragNumber, final TextInputLayout tilPaymentFragAmount, final PhoneTextInputLayout tilPaymentFragNumber, final TextInputLayout tilPaymentFragWalletSelector, final MaterialTextView tvPaymentFragAmountExRate, final MaterialTextView tvPaymentFragTitle, final View vPaymentFragBlueLine) {
        super(component, root, localFieldCount);
        this.atvAirtimeFragWalletSelector = atvAirtimeFragWalletSelector;
        this.btnFragInfo = btnFragInfo;
        this.btnPaymentFragBack = btnPaymentFragBack;
        this.btnPaymentFragNext = btnPaymentFragNext;
        this.btnPaymentFragPickContact = btnPaymentFragPickContact;
        this.llPaymentFragment = llPaymentFragment;
        this.tbAirtimeFragActionBar = tbAirtimeFragActionBar;
        this.tiePaymentFragAmount = tiePaymentFragAmount;
        this.tiePaymentFragNumber = tiePaymentFragNumber;
        this.tilPaymentFragAmount = tilPaymentFragAmount;
        this.tilPaymentFragNumber = tilPaymentFragNumber;
        this.tvPaymentFragAmountExRate = tvPaymentFragAmountExRate;
        this.vPaymentFragBlueLine = vPaymentFragBlueLine;
    }

}
