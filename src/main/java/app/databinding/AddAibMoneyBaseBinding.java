/*
 * Abstract data binding for the add-money form that fixes which views a concrete binding exposes.
 * A subclass maps the inflated layout into an array and passes the views to the constructor, which
 * keeps them in final public fields. The header is held as its own nested binding, not as a view.
 * The static inflate builds the form from fragment_add_aib_money through the data binding library.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.creditCardView.views.CardInputView;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AddAibMoneyBaseBinding extends ViewDataBinding {
    /**
     * Views arrive by position, in the order a subclass pulls them from its bindings array, so
     * that order must be kept or fields point at the wrong views. _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    public AddAibMoneyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , final MaterialButton btnAddAibMoney, final CardInputView civAddAibMoneyCardDetails, final HeaderBindingBase cnsAibConnectHeader, final CurrencyEditText tieAddAibMoneyAmount, final FormattedEditText tieAddAibMoneyWalletAccount, final TextInputLayout tilAddAibMoneyAmount, final TextInputLayout tilAddAibMoneyWalletAccount, final MaterialTextView tvAddAibMoneyAmountFees, final MaterialTextView tvAddAibMoneyAmountInUsd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = btnAddAibMoney;
        this.cardDetailsView = civAddAibMoneyCardDetails;
        this.headerBinding = cnsAibConnectHeader;
        this.amountEditText = tieAddAibMoneyAmount;
        this.walletEditText = tieAddAibMoneyWalletAccount;
        this.walletLayout = tilAddAibMoneyWalletAccount;
        this.feesText = tvAddAibMoneyAmountFees;
        this.usdText = tvAddAibMoneyAmountInUsd;
    }

    public final MaterialButton addButton;

    public final CardInputView cardDetailsView;

    /**
     * Nested binding of the included header rather than a plain view.
     */
    public final HeaderBindingBase headerBinding;

    public final CurrencyEditText amountEditText;

    public final FormattedEditText walletEditText;

    public final TextInputLayout walletLayout;

    public final MaterialTextView feesText;

    public final MaterialTextView usdText;

    public static final int layoutVersion = 0;

    /**
     * Inflates with a null DataBindingComponent. attachToRoot decides whether the inflated view is
     * added to root.
     */
    public static AddAibMoneyBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_aib_money, root, attachToRoot, null);
    }
}
