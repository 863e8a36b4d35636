/*
 * Keeps typed handles to the add-card form: a card input view, a cardholder name field, a currency
 * radio button, a default checkbox, a submit button and two included bindings. The abstract
 * constructor receives ten views from a subclass and stores seven of them in final fields. No
 * values are bound here, so any data flow through these views is left to the code that holds the
 * binding.
 */
package app.databinding;

import af.hesab.app.view.custom.creditCardView.views.CardInputView;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddCardBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    @NonNull
    public final BaseBankItemBinding availableAccounts;
    @NonNull
    public final MaterialButton btnConnectAccountGo;
    @NonNull
    public final CardInputView cardDetails;
    @NonNull
    public final MaterialCheckBox cbConnectAccountDefault;
    @NonNull
    public final HeaderBindingBase includeHeader;
    @NonNull
    public final MaterialRadioButton rbConnectAccountCurrencyAFN;
    @NonNull
    public final TextInputEditText tieConnectAccountCardHolderName;
    /**
     * Parameters arrive in the order a subclass reads them from its mapped views. The card input
     * view comes in as civConnectAccountCardDetails and is stored as cardDetails. The USD radio
     * button, the radio group and the text input layout are accepted but not kept in any field.
     */
    public AddCardBinding(Object _bindingComponent,
                             View _root, int _localFieldCount, MaterialButton btnConnectAccountGo,
                             MaterialCheckBox cbConnectAccountDefault, CardInputView civConnectAccountCardDetails,
                             HeaderBindingBase includeHeader, BaseBankItemBinding availableAccounts,
                             MaterialRadioButton rbConnectAccountCurrencyAFN,
                             MaterialRadioButton rbConnectAccountCurrencyUSD,
                             RadioGroup rgConnectAccountCurrency,
                             TextInputEditText tieConnectAccountCardHolderName,
                             TextInputLayout tilConnectAccountCardHolderName) {
        // Runs before the assignments, as Java requires, so the base already knows the root and
        // local field count when the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnectAccountGo = btnConnectAccountGo;
        this.cbConnectAccountDefault = cbConnectAccountDefault;
        // This is the only field whose name differs from its parameter, so a search for
        // civConnectAccountCardDetails will not find the field.
        this.cardDetails = civConnectAccountCardDetails;
        this.includeHeader = includeHeader;
        this.availableAccounts = availableAccounts;
        this.rbConnectAccountCurrencyAFN = rbConnectAccountCurrencyAFN;
        this.tieConnectAccountCardHolderName = tieConnectAccountCardHolderName;
    }

}
