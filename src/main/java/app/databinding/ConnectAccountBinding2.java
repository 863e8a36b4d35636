/*
 * Holds typed handles to the connect-account form views and its two included bindings, one for the
 * header and one for available accounts. ConnectAccountBindingImpl fills them: it maps the
 * inflated tree into an array and passes slots in this constructor's parameter order. Only seven
 * of the ten passed views are stored. There are no setters or bound variables, so the class serves
 * as direct view access.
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

public abstract class ConnectAccountBinding2 extends ViewDataBinding {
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
     * ConnectAccountBindingImpl supplies these arguments from bindings slots 11, 10, 4, 2, 3, 8,
     * 9, 7, 6 and 5, in that order. Reordering the parameters here would silently swap views, as
     * long as the types still match.
     */
    public ConnectAccountBinding2(Object _bindingComponent,
                                     View _root, int _localFieldCount, MaterialButton btnConnectAccountGo,
                                     MaterialCheckBox cbConnectAccountDefault, CardInputView civConnectAccountCardDetails,
                                     HeaderBindingBase includeHeader, BaseBankItemBinding availableAccounts,
                                     MaterialRadioButton rbConnectAccountCurrencyAFN,
                                     MaterialRadioButton rbConnectAccountCurrencyUSD,
                                     RadioGroup rgConnectAccountCurrency,
                                     TextInputEditText tieConnectAccountCardHolderName,
                                     TextInputLayout tilConnectAccountCardHolderName) {
        // Called before the fields are set, so the base has registered the root and local field
        // count first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnectAccountGo = btnConnectAccountGo;
        this.cbConnectAccountDefault = cbConnectAccountDefault;
        // The card view parameter name differs from the field, so it is stored as cardDetails.
        this.cardDetails = civConnectAccountCardDetails;
        this.includeHeader = includeHeader;
        this.availableAccounts = availableAccounts;
        this.rbConnectAccountCurrencyAFN = rbConnectAccountCurrencyAFN;
        this.tieConnectAccountCardHolderName = tieConnectAccountCardHolderName;
    }

}
