/*
 * Holds typed references to the views of a phone payment screen: a wallet selector, a country code
 * picker, a formatted phone number input, an amount input with its TextInputLayout, back, info and
 * next buttons, a toolbar and the MotionLayout root. The subclass passes views from its bindings
 * array in a fixed parameter order, and eleven of them are stored in public final fields. No
 * bindable variables are declared.
 */
package app.databinding;

import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class PhonePaymentBinding extends ViewDataBinding {
    /**
     * Parameter order mirrors the subclass's casts. The back button receives slot 13 and the next
     * button slot 12, while motionLayout receives slot 0, which is the root view. Reordering two
     * MaterialButton parameters would compile but swap the buttons.
     */
    public PhonePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialAutoCompleteTextView atvAirtimeFragWalletSelector,
        MaterialButton btnPaymentFragBack, MaterialButton btnPaymentFragInfo,
        MaterialButton btnPaymentFragNext, CountryCodePicker ccpLoginCountryPicker,
        MotionLayout motionLayout, MaterialToolbar tbAirtimeFragActionBar,
        CurrencyEditText tiePaymentFragAmount, FormattedEditText tiePaymentFragNumber,
        TextInputLayout tilPaymentFragAmount, TextInputLayout tilPaymentFragNumber,
        TextInputLayout tilPaymentFragWalletSelector, MaterialTextView tvPaymentFragTitle,
        View vPaymentFragBlueLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.walletSelector = atvAirtimeFragWalletSelector;
        this.backButton = btnPaymentFragBack;
        this.infoButton = btnPaymentFragInfo;
        this.nextButton = btnPaymentFragNext;
        this.countryCodePicker = ccpLoginCountryPicker;
        this.motionLayout = motionLayout;
        this.toolbar = tbAirtimeFragActionBar;
        this.amountInput = tiePaymentFragAmount;
        this.phoneNumberInput = tiePaymentFragNumber;
        this.amountLayout = tilPaymentFragAmount;
        this.blueLine = vPaymentFragBlueLine;
    }

    public final MaterialAutoCompleteTextView walletSelector;

    public final MaterialButton backButton;

    public final MaterialButton infoButton;

    public final MaterialButton nextButton;

    public final CountryCodePicker countryCodePicker;

    public final MotionLayout motionLayout;

    public final MaterialToolbar toolbar;

    public final CurrencyEditText amountInput;

    public final FormattedEditText phoneNumberInput;

    /**
     * The only TextInputLayout kept, so callers can reach the wrapper around amountInput and not
     * just the field.
     */
    public final TextInputLayout amountLayout;

    public final View blueLine;

    public static final int defaultValue = 0;
}
