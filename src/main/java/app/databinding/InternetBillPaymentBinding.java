/*
 * Holds typed references to the views of an internet bill payment form: a wallet selector,
 * customer name and code, invoice number, amount and note inputs, pay and info buttons, a toolbar
 * and a title. Views arrive through the constructor from the subclass's bindings array, and eleven
 * are kept in public final fields. The static inflate method builds a binding by inflating the
 * fragment_pay_single_tag_bill layout through the data binding library.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import af.hesab.app.view.custom.CurrencyEditText;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class InternetBillPaymentBinding extends ViewDataBinding {
    /**
     * The subclass casts its slots by position, so this order is binding. For example,
     * tiePayInternetInvoiceAmount must stay the CurrencyEditText parameter, and it receives slot
     * 15. The note parameter comes before the invoice number parameter, and the subclass passes
     * slot 17 and then slot 13 to match.
     */
    public InternetBillPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout ablTagBillsHeader, MaterialAutoCompleteTextView atvPayInternetWalletSelector,
        MaterialButton btnInternetPay, MaterialButton btnPaymentFragInfo,
        MaterialToolbar tbFenneRenCategoryActionBar, TextInputEditText tiePayInternetCustomerCode,
        TextInputEditText tiePayInternetCustomerName, CurrencyEditText tiePayInternetInvoiceAmount,
        TextInputEditText tiePayInternetInvoiceNote, TextInputEditText tiePayInternetInvoiceNumber,
        TextInputLayout tilPayInternetCustomerCode, TextInputLayout tilPayInternetCustomerName,
        TextInputLayout tilPayInternetInvoiceAmount, TextInputLayout tilPayInternetInvoiceNote,
        TextInputLayout tilPayInternetInvoiceNumber, TextInputLayout tilPayInternetWalletSelector,
        MaterialTextView tvBillsFragTitle, View vBillsFragBlueLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.walletSelector = atvPayInternetWalletSelector;
        this.payButton = btnInternetPay;
        this.infoButton = btnPaymentFragInfo;
        this.toolbar = tbFenneRenCategoryActionBar;
        this.customerCodeInput = tiePayInternetCustomerCode;
        this.customerNameInput = tiePayInternetCustomerName;
        // The field keeps the CurrencyEditText type, so callers can use that subclass's methods
        // without a cast.
        this.invoiceAmountInput = tiePayInternetInvoiceAmount;
        this.invoiceNumberInput = tiePayInternetInvoiceNumber;
        this.invoiceNoteInput = tiePayInternetInvoiceNote;
        this.titleText = tvBillsFragTitle;
        this.blueLine = vBillsFragBlueLine;
    }

    public final MaterialAutoCompleteTextView walletSelector;

    public final MaterialButton payButton;

    public final MaterialButton infoButton;

    public final MaterialToolbar toolbar;

    public final TextInputEditText customerCodeInput;

    public final TextInputEditText customerNameInput;

    public final CurrencyEditText invoiceAmountInput;

    public final TextInputEditText invoiceNumberInput;

    public final TextInputEditText invoiceNoteInput;

    public final MaterialTextView titleText;

    public final View blueLine;

    public static final int defaultValue = 0;

    /**
     * inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
     * and returns the binding the library creates for it, cast to this type. The final null
     * supplies no DataBindingComponent.
     */
    public static InternetBillPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_single_tag_bill, root, attachToRoot, null);
    }
}
