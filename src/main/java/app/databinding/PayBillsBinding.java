/*
 * Abstract binding for the bill payment form. It holds the wallet and number selectors, the pay
 * button, the included header's binding, and the amount and customer-name fields. A static inflate
 * method builds the layout. The concrete subclass resolves the views and hands them to the
 * constructor in a fixed order.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import af.hesab.app.view.custom.CurrencyEditText;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PayBillsBinding extends ViewDataBinding {
    public static final int schemaVersion = 0;

    @NonNull
    public final MaterialAutoCompleteTextView brishnaNumberSelector;
    @NonNull
    public final MaterialAutoCompleteTextView walletSelector;
    @NonNull
    public final MaterialButton payButton;
    @Nullable
    public final HeaderBindingBase includedHeader;
    @NonNull
    public final CurrencyEditText amountField;
    @NonNull
    public final TextInputEditText customerNameField;

    /**
     * brishnaNumberSelector and walletSelector share a type, so swapping them at the call site
     * compiles and binds each field to the other view. The subclass passes slot 5 first and slot 3
     * second.
     */
    public PayBillsBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialAutoCompleteTextView brishnaNumberSelector,
            MaterialAutoCompleteTextView walletSelector, MaterialButton payButton,
            HeaderBindingBase includedHeader, CurrencyEditText amountField,
            TextInputEditText customerNameField, TextInputLayout amountLayout,
            TextInputLayout customerNameLayout, TextInputLayout brishnaNumberLayout,
            TextInputLayout walletLayout) {
        super(bindingComponent, root, localFieldCount);
        this.brishnaNumberSelector = brishnaNumberSelector;
        this.walletSelector = walletSelector;
        this.payButton = payButton;
        this.includedHeader = includedHeader;
        this.amountField = amountField;
        this.customerNameField = customerNameField;
    }

    /**
     * Returns the binding of a freshly inflated fragment_pay_brishna_bills with a null
     * DataBindingComponent. attachToRoot decides whether the new view is added to root.
     */
    public static PayBillsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_brishna_bills, root, attachToRoot, null);
    }
}
