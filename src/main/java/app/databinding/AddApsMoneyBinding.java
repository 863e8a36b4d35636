/*
 * Abstract binding for the add-money screen layout. It holds typed references to the wallet
 * selector, the add button, the included header's binding, the amount field and the account-number
 * field. A concrete subclass resolves the views from the inflated tree and passes them to the
 * constructor, which stores them in final public fields. The static inflate method is the entry
 * point that builds the layout and returns its binding.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddApsMoneyBinding extends ViewDataBinding {
    public static final int schemaVersion = 0;

    @NonNull
    public final MaterialAutoCompleteTextView walletSelector;
    @NonNull
    public final MaterialButton addButton;
    @Nullable
    public final HeaderBindingBase includedHeader;
    @NonNull
    public final CurrencyEditText amountField;
    @NonNull
    public final FormattedEditText accountNumberField;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its per-field observer
     * tracking by it; the concrete subclass passes 1.
     */
    public AddApsMoneyBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialAutoCompleteTextView walletSelector, MaterialButton addButton,
            HeaderBindingBase includedHeader, CurrencyEditText amountField,
            FormattedEditText accountNumberField, TextInputLayout amountLayout,
            TextInputLayout accountLayout, TextInputLayout walletLayout) {
        super(bindingComponent, root, localFieldCount);
        this.walletSelector = walletSelector;
        this.addButton = addButton;
        this.includedHeader = includedHeader;
        this.amountField = amountField;
        this.accountNumberField = accountNumberField;
    }

    /**
     * Inflates R.layout.fragment_add_aps_money through ViewDataBinding.inflateInternal with a null
     * DataBindingComponent. With attachToRoot true the new view is added to root; otherwise root
     * only supplies layout parameters.
     */
    public static AddApsMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_aps_money, root, attachToRoot, null);
    }
}
