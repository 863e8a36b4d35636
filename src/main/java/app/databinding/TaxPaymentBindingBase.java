/*
 * Abstract base for the tax payment screen that keeps sixteen of its views as public final fields
 * and offers a static inflate() entry point. The constructor forwards the component, root and
 * local field count to ViewDataBinding, then assigns the fields from its arguments. inflate()
 * works the other way: ViewDataBinding inflates the pay taxes layout and produces the binding
 * registered for it.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import af.hesab.app.view.custom.CurrencyEditText;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class TaxPaymentBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final MaterialAutoCompleteTextView atvPayTaxesBillTypeSelector;

  @NonNull
  public final MaterialAutoCompleteTextView atvPayTaxesWalletSelector;

  @NonNull
  public final MaterialButton btnFragInfo;

  @NonNull
  public final MaterialButton btnPayTaxGetDetails;

  @NonNull
  public final MaterialButton btnTaxPaymentPay;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references together.
   */
  @NonNull
  public final Group groupPaymentViews;

  @NonNull
  public final MaterialToolbar tbPayTaxesFragActionBar;

  @NonNull
  public final TextInputEditText tiePayTaxesBillNumber;

  /**
   * Typed as the custom CurrencyEditText, not as TextInputEditText like the bill number field.
   */
  @NonNull
  public final CurrencyEditText tieTaxPaymentBillAmount;

  @NonNull
  public final MaterialTextView tvTaxPaymentBillAmount;

  @NonNull
  public final MaterialTextView tvTaxPaymentBillDescription;

  @NonNull
  public final MaterialTextView tvTaxPaymentBillName;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vPayTaxesBlueLine;

  @NonNull
  public final View vPaymentDivider;

  @NonNull
  public final View vTaxBillDetailsBG;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * TaxPaymentBinding supplies the arguments from slots 9, 7, 5, 21, 20, 22, 1, 2, 11, 19 and
   * onward in exactly this parameter order. Reordering parameters requires reordering those casts
   * too.
   */
  public TaxPaymentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialAutoCompleteTextView atvPayTaxesBillTypeSelector,
      MaterialAutoCompleteTextView atvPayTaxesWalletSelector, MaterialButton btnFragInfo,
      MaterialButton btnPayTaxGetDetails, MaterialButton btnTaxPaymentPay, Group groupPaymentViews,
      ConstraintLayout mlTaxPaymentContainer, MaterialToolbar tbPayTaxesFragActionBar,
      TextInputEditText tiePayTaxesBillNumber, CurrencyEditText tieTaxPaymentBillAmount,
      TextInputLayout tilPayTaxesBillNumber, TextInputLayout tilPayTaxesBillTypeSelector,
      TextInputLayout tilPayTaxesWalletSelector, TextInputLayout tilTaxPaymentBillAmount,
      MaterialTextView tvPayTaxesTitle, MaterialTextView tvTaxPaymentBillAmount,
      MaterialTextView tvTaxPaymentBillDescription, MaterialTextView tvTaxPaymentBillName,
      View vDivider, View vPayTaxesBlueLine, View vPaymentDivider, View vTaxBillDetailsBG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvPayTaxesBillTypeSelector = atvPayTaxesBillTypeSelector;
    this.atvPayTaxesWalletSelector = atvPayTaxesWalletSelector;
    this.btnFragInfo = btnFragInfo;
    this.btnPayTaxGetDetails = btnPayTaxGetDetails;
    this.btnTaxPaymentPay = btnTaxPaymentPay;
    this.groupPaymentViews = groupPaymentViews;
    this.tbPayTaxesFragActionBar = tbPayTaxesFragActionBar;
    this.tiePayTaxesBillNumber = tiePayTaxesBillNumber;
    this.tieTaxPaymentBillAmount = tieTaxPaymentBillAmount;
    this.tvTaxPaymentBillAmount = tvTaxPaymentBillAmount;
    this.tvTaxPaymentBillDescription = tvTaxPaymentBillDescription;
    this.tvTaxPaymentBillName = tvTaxPaymentBillName;
    this.vDivider = vDivider;
    this.vPayTaxesBlueLine = vPayTaxesBlueLine;
    this.vPaymentDivider = vPaymentDivider;
    this.vTaxBillDetailsBG = vTaxBillDetailsBG;
  }

  /**
   * Returns the binding built for R.layout.fragment_pay_taxes. The data binding mapper registered
   * for that layout decides the concrete class. attachToRoot decides whether the inflated view is
   * added to root, and null is passed as the binding component.
   */
  public static TaxPaymentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_taxes, root, attachToRoot, null);
  }
}
