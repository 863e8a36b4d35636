/*
 * Defines the binding for a payment form. Its constructor receives every view of the form:
 * dropdowns for branches, source and wallets, info, choose-contact, scan and continue buttons, a
 * toolbar, amount, target, beneficiary, reason and tax inputs with their layouts, a province
 * selector layout, a title and a line view. The ViewDataBinding base is initialised first. Six of
 * those views are then stored in final fields with generic names, and the parameter names show
 * which view each field holds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class PaymentFormBinding extends ViewDataBinding {

    /**
     * Receives the atvPaymentFragBranches argument.
     */
    public final MaterialAutoCompleteTextView firstDropdown;
    /**
     * Receives the atvPaymentFragWallets argument.
     */
    public final MaterialAutoCompleteTextView secondDropdown;
    /**
     * Receives the btnPaymentFragChooseContact argument.
     */
    public final MaterialButton firstButton;
    /**
     * Receives the btnPaymentFragContinue argument.
     */
    public final MaterialButton secondButton;
    /**
     * Receives the tbPaymentFragsHeaderToolbar argument.
     */
    public final MaterialToolbar toolbar;
    /**
     * Receives the vPaymentFragBlueLine argument.
     */
    public final View blueLine;

    public static final int sLayoutVersion = 0;

    /**
     * Arguments are positional. A caller filling them from a bindings array has to keep the exact
     * order, because several neighbours share a type and a swap would still compile.
     */
    public PaymentFormBinding(Object bindingComponent,
                              View view,
                              int localFieldCount,
                              MaterialAutoCompleteTextView atvPaymentFragBranches,
                              MaterialAutoCompleteTextView atvPaymentFragFrom,
                              MaterialAutoCompleteTextView atvPaymentFragWallets,
                              MaterialButton btnFragInfo,
                              MaterialButton btnPaymentFragChooseContact,
                              MaterialButton btnPaymentFragScanQr,
                              MaterialButton btnPaymentFragContinue,
                              MaterialToolbar tbPaymentFragsHeaderToolbar,
                              TextInputEditText tiePaymentFragAmount,
                              TextInputEditText tiePaymentFragAmountConfirmation,
                              TextInputEditText tiePaymentFragAmountOriginal,
                              TextInputEditText tiePaymentFragBeneficiary,
                              TextInputEditText tiePaymentFragReason,
                              TextInputEditText tiePaymentFragTarget,
                              TextInputEditText tiePaymentFragTargetConfirm,
                              TextInputEditText tiePaymentFragTargetOriginal,
                              TextInputEditText tieTax,
                              TextInputLayout tilPaymentFragAmount,
                              TextInputLayout tilPaymentFragAmountConfirmation,
                              TextInputLayout tilPaymentFragAmountOriginal,
                              TextInputLayout tilPaymentFragBeneficiary,
                              TextInputLayout tilPaymentFragBranch,
                              TextInputLayout tilPaymentFragReason,
                              TextInputLayout tilPaymentFragTarget,
                              TextInputLayout tilPaymentFragTargetConfirm,
                              TextInputLayout tilPaymentFragTargetOriginal,
                              TextInputLayout tilPaymentFragWallet,
                              TextInputLayout tilProvinceSelector,
                              TextInputLayout tilTax,
                              MaterialTextView tvPaymentFragTitle,
                              View vPaymentFragBlueLine) {
        super(bindingComponent, view, localFieldCount);
        this.firstDropdown = atvPaymentFragBranches;
        this.secondDropdown = atvPaymentFragWallets;
        this.firstButton = btnPaymentFragChooseContact;
        this.secondButton = btnPaymentFragContinue;
        this.toolbar = tbPaymentFragsHeaderToolbar;
        this.blueLine = vPaymentFragBlueLine;
    }
}
