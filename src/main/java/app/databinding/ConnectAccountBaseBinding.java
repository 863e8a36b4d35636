/*
 * Abstract binding for the account-connection form. A subclass passes the form's views and two
 * nested bindings, the header and the available-account item, and the constructor keeps them in
 * final public fields. The fields cover the account type field, the login id, account number, PIN
 * and password inputs, the default check box and the connect button. Of the input layouts, only
 * the login id and password layouts are kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ConnectAccountBaseBinding extends ViewDataBinding {
    /**
     * Fourteen views and bindings are taken by position, so a subclass must pass them in the
     * declared order or fields point at the wrong views.
     */
    public ConnectAccountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , final MaterialAutoCompleteTextView atvConnectAccountType, final MaterialButton btnConnectAccountGo, final MaterialCheckBox cbConnectAccountDefault, final HeaderBindingBase cnsConnectHeader, final BaseBankItemBinding civItemAvailableAccount, final TextInputEditText tieConnectAccountLoginID, final TextInputEditText tieConnectAccountNumber, final TextInputEditText tieConnectAccountPIN, final TextInputEditText tieConnectAccountPassword, final TextInputLayout tilConnectAccountLoginID, final TextInputLayout tilConnectAccountNumber, final TextInputLayout tilConnectAccountPIN, final TextInputLayout tilConnectAccountPassword, final TextInputLayout tilConnectAccountType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountTypeView = atvConnectAccountType;
        this.connectButton = btnConnectAccountGo;
        this.defaultCheckBox = cbConnectAccountDefault;
        this.headerBinding = cnsConnectHeader;
        this.accountsBinding = civItemAvailableAccount;
        this.loginIdEditText = tieConnectAccountLoginID;
        this.accountNumberEditText = tieConnectAccountNumber;
        this.pinEditText = tieConnectAccountPIN;
        this.passwordEditText = tieConnectAccountPassword;
        this.loginIdLayout = tilConnectAccountLoginID;
        this.passwordLayout = tilConnectAccountPassword;
    }

    public final MaterialAutoCompleteTextView accountTypeView;

    public final MaterialButton connectButton;

    public final MaterialCheckBox defaultCheckBox;

    /**
     * Nested binding of the included header, whose flags a subclass handles together with its own.
     */
    public final HeaderBindingBase headerBinding;

    /**
     * Nested binding of the included available-account item, typed as BaseBankItemBinding.
     */
    public final BaseBankItemBinding accountsBinding;

    public final TextInputEditText loginIdEditText;

    public final TextInputEditText accountNumberEditText;

    public final TextInputEditText pinEditText;

    public final TextInputEditText passwordEditText;

    public final TextInputLayout loginIdLayout;

    public final TextInputLayout passwordLayout;

    public static final int layoutVersion = 0;
}
