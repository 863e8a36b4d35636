/*
 * Declares typed handles for one screen's views: a header include, a wallet-account field, an
 * amount field with fee and USD text views, a Stripe card input widget and a submit button. Every
 * field is final and set once in the constructor. AddStripeMoneyBindingImpl supplies the views
 * from its mapped view array, so this class holds no binding logic of its own.
 */
package app.databinding;

import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.stripe.android.view.CardInputWidget;

public abstract class AddStripeMoneyBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   public final MaterialButton btnAddStripeMoney;
   public final HeaderBindingBase includeHeader;
   public final CurrencyEditText tieAddStripeMoneyAmount;
   public final FormattedEditText tieAddStripeMoneyWalletAccount;
   public final CardInputWidget tieStripeCardDetails;
   public final TextInputLayout tilAddStripeMoneyAmount;
   public final TextInputLayout tilAddStripeMoneyWalletAccount;
   public final MaterialTextView tvAddStripeMoneyAmountFees;
   public final MaterialTextView tvAddStripeMoneyAmountInUsd;

   /**
    * Subclasses must pass the views in exactly this parameter order, and each one is stored as
    * given. AddStripeMoneyBindingImpl fills them from fixed slots of its mapped array, so
    * reordering these parameters would silently swap views.
    */
   public AddStripeMoneyBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnAddStripeMoney, HeaderBindingBase includeHeader, CurrencyEditText tieAddStripeMoneyAmount, FormattedEditText tieAddStripeMoneyWalletAccount, CardInputWidget tieStripeCardDetails, TextInputLayout tilAddStripeMoneyAmount, TextInputLayout tilAddStripeMoneyWalletAccount, MaterialTextView tvAddStripeMoneyAmountFees, MaterialTextView tvAddStripeMoneyAmountInUsd) {
      // localFieldCount goes straight to ViewDataBinding; the implementation passes 1.
      super(bindingComponent, root, localFieldCount);
      this.btnAddStripeMoney = btnAddStripeMoney;
      this.includeHeader = includeHeader;
      this.tieAddStripeMoneyAmount = tieAddStripeMoneyAmount;
      this.tieAddStripeMoneyWalletAccount = tieAddStripeMoneyWalletAccount;
      this.tieStripeCardDetails = tieStripeCardDetails;
      this.tilAddStripeMoneyAmount = tilAddStripeMoneyAmount;
      this.tilAddStripeMoneyWalletAccount = tilAddStripeMoneyWalletAccount;
      this.tvAddStripeMoneyAmountFees = tvAddStripeMoneyAmountFees;
      this.tvAddStripeMoneyAmountInUsd = tvAddStripeMoneyAmountInUsd;
   }

}
