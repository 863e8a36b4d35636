/*
 * Holds typed references to the login layout's views, among them country and phone inputs, a
 * country code picker, a privacy checkbox, a one-time-code view with a keypad, a toolbar and
 * several buttons. LoginBinding finds the views and passes them to the constructor, which copies
 * views into fields. inflate is the entry point that builds a binding for R.layout.fragment_login.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class LoginBaseBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirmHeaderInfo;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirmResend;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnContinue;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnHeaderInfo;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnHeaderLang;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cbPrivacyAgreement;
    @NonNull
    public final com.rilixtech.widget.countrycodepicker.CountryCodePicker ccpCountryPicker;
    /**
     * Assigned from the clLoginConfirm argument, which LoginBinding fills from slot 15.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clConfirm;
    /**
     * A custom keypad view; LoginBinding fills it from slot 20, which is mapped from
     * R.id.lLoginConfirmKeyboard.
     */
    @NonNull
    public final af.hesab.app.view.custom.HesabKeyBoard keyboard;
    @NonNull
    public final af.hesab.app.view.custom.otpTextView.OtpView otpView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tieCountry;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tiePhone;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCountry;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPhone;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvConfirmHead;
    /**
     * Holds the view LoginBinding takes from slot 2, which its id table maps from
     * R.id.vLoginHeader.
     */
    @NonNull
    public final android.view.View vHeaderDivider;

    /**
     * Parameter order is fixed and differs from field order; for example, clLogin and
     * clLoginConfirm come eighth and ninth. Every subclass call must match it position by
     * position, because several neighbours share a type and a swap would still compile.
     */
    public LoginBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton btnConfirmHeaderInfo
        , com.google.android.material.button.MaterialButton btnConfirmResend
        , com.google.android.material.button.MaterialButton btnContinue
        , com.google.android.material.button.MaterialButton btnHeaderInfo
        , com.google.android.material.button.MaterialButton btnHeaderLang
        , com.google.android.material.checkbox.MaterialCheckBox cbPrivacyAgreement
        , com.rilixtech.widget.countrycodepicker.CountryCodePicker ccpCountryPicker
        , androidx.constraintlayout.widget.ConstraintLayout clLogin
        , androidx.constraintlayout.widget.ConstraintLayout clLoginConfirm
        , androidx.appcompat.widget.AppCompatImageView ivLoginHeaderIcon
        , af.hesab.app.view.custom.HesabKeyBoard keyboard
        , af.hesab.app.view.custom.otpTextView.OtpView otpView
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , com.google.android.material.textfield.TextInputEditText tieCountry
        , com.google.android.material.textfield.TextInputEditText tiePhone
        , com.google.android.material.textfield.TextInputLayout tilCountry
        , com.google.android.material.textfield.TextInputLayout tilPhone
        , com.google.android.material.textview.MaterialTextView tvConfirmHead
        , com.google.android.material.textview.MaterialTextView tvLoginHint
        , android.view.View vHeaderDivider
        , androidx.appcompat.widget.AppCompatImageView vLoginHeaderBottomDivider
    ) {
        // ViewDataBinding sizes its field-observer array from localFieldCount, and LoginBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.btnConfirmHeaderInfo = btnConfirmHeaderInfo;
        this.btnConfirmResend = btnConfirmResend;
        this.btnContinue = btnContinue;
        this.btnHeaderInfo = btnHeaderInfo;
        this.btnHeaderLang = btnHeaderLang;
        this.cbPrivacyAgreement = cbPrivacyAgreement;
        this.ccpCountryPicker = ccpCountryPicker;
        this.clConfirm = clLoginConfirm;
        this.keyboard = keyboard;
        this.otpView = otpView;
        this.toolbar = toolbar;
        this.tieCountry = tieCountry;
        this.tiePhone = tiePhone;
        this.tilCountry = tilCountry;
        this.tilPhone = tilPhone;
        this.tvConfirmHead = tvConfirmHead;
        this.vHeaderDivider = vHeaderDivider;
    }

    /**
     * Inflates fragment_login through ViewDataBinding.inflateInternal with no binding component,
     * and attachToRoot decides whether the new view is added to root. The result is cast to
     * LoginBaseBinding, so a ClassCastException follows if the binding built for that layout is of
     * another type.
     */
    public static LoginBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, null);
    }
}
