/*
 * Holds typed references to a payment screen's wallet selector, amount field, next button,
 * included header and root layout. Here the root LinearLayout is a field of this class.
 * PaymentFragBindingImpl therefore passes slot 0 in through this constructor instead of keeping
 * its own root field.
 */
package app.databinding;

import af.hesab.app.view.custom.CurrencyEditText;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentFragBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   public final MaterialAutoCompleteTextView atvAirtimeFragWalletSelector;
   public final MaterialButton btnPaymentFragNext;
   public final HeaderBindingBase includeHeader;
   public final LinearLayout rootLayout;
   public final CurrencyEditText tiePaymentFragAmount;

   /**
    * The parameter order fixes which array slot the implementation passes for each view.
    */
   public PaymentFragBinding(Object bindingComponent, View root, int localFieldCount, MaterialAutoCompleteTextView atvAirtimeFragWalletSelector, MaterialButton btnPaymentFragNext, HeaderBindingBase includeHeader, LinearLayout rootLayout, CurrencyEditText tiePaymentFragAmount, TextInputLayout tilPaymentFragAmount, TextInputLayout tilPaymentFragWalletSelector) {
      super(bindingComponent, root, localFieldCount);
      this.atvAirtimeFragWalletSelector = atvAirtimeFragWalletSelector;
      this.btnPaymentFragNext = btnPaymentFragNext;
      this.includeHeader = includeHeader;
      this.rootLayout = rootLayout;
      this.tiePaymentFragAmount = tiePaymentFragAmount;
   }

}
