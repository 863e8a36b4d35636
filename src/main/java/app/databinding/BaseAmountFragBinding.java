/*
 * Abstract binding base for an amount-entry screen that keeps final references to a selector, back
 * and next buttons, a toolbar, amount and number inputs and a divider view. A subclass passes in
 * the views it found in the inflated layout, and the constructor forwards the component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseAmountFragBinding
        extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below rather than in its declaration.
     */
    public static final int NONE;

    public final MaterialAutoCompleteTextView billFragmentAmountFragBillCategorySelector;

    public final MaterialButton btnPaymentFragBack;

    public final MaterialButton btnPaymentFragNext;

    public final MaterialToolbar tbAirtimeFragActionBar;

    public final CurrencyEditText tiePaymentFragAmount;

    public final FormattedEditText tiePaymentFragNumber;

    /**
     * Typed as a plain View, so any view type from the layout fits here.
     */
    public final View vPaymentFragBlueLine;

    static {
        NONE = 0;
    }

    public BaseAmountFragBinding(final Object component, final View root, final int localFieldCount, final MaterialAutoCompleteTextView atvAirtimeFragWalletSelector, final MaterialButton btnPaymentFragBack, final MaterialButton btnPaymentFragNext, final MaterialToolbar tbAirtimeFragActionBar, final CurrencyEditText tiePaymentFragAmount, final FormattedEditText tiePaymentFragNumber, final TextInputLayout tilBillsFragmentBillCategorySelector, final TextInputLayout tilPaymentFragAmount, final TextInputLayout tilPaymentFragNumber, final MaterialTextView tvPaymentFragAmountExRate, final View vPaymentFragBlueLine) {
        super(component, root, localFieldCount);
        // Takes the constructor's atvAirtimeFragWalletSelector argument, so a subclass must pass
        // the selector view first among the views.
        this.billFragmentAmountFragBillCategorySelector = atvAirtimeFragWalletSelector;
        this.btnPaymentFragBack = btnPaymentFragBack;
        this.btnPaymentFragNext = btnPaymentFragNext;
        this.tbAirtimeFragActionBar = tbAirtimeFragActionBar;
        this.tiePaymentFragAmount = tiePaymentFragAmount;
        this.tiePaymentFragNumber = tiePaymentFragNumber;
        this.vPaymentFragBlueLine = vPaymentFragBlueLine;
    }

}
