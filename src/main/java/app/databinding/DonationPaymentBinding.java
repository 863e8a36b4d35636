/*
 * Holds typed references to the views of a donation payment screen: a wallet selector, an amount
 * input, a donatee list, info and next buttons, a toolbar and a MotionLayout. The subclass passes
 * views from its bindings array into the constructor in a fixed order, and eight of them are kept
 * in public final fields. No bindable variables are declared.
 */
package app.databinding;

import af.hesab.app.view.custom.CurrencyEditText;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class DonationPaymentBinding extends ViewDataBinding {

  public final View blueLine;

  public final CurrencyEditText amountInput;

  public final RecyclerView donateeList;

  public final MaterialButton infoButton;

  public final MaterialButton nextButton;

  public final MotionLayout motionLayout;

  public final MaterialToolbar toolbar;

  public final MaterialAutoCompleteTextView walletSelector;

  /**
   * Keep the parameters in the order the subclass casts them. The motionLayout parameter receives
   * slot 0, the root of the layout, so the motionLayout field is the root view itself.
   */
  public DonationPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialAutoCompleteTextView atvAirtimeFragWalletSelector,
      MaterialButton btnPaymentFragInfo, MaterialButton btnPaymentFragNext, Group groupDonateDonatee,
      MotionLayout motionLayout, RecyclerView rvItemDonateRecycler,
      MaterialToolbar tbAirtimeFragActionBar, CurrencyEditText tiePaymentFragAmount,
      TextInputLayout tilPaymentFragAmount, TextInputLayout tilPaymentFragWalletSelector,
      MaterialTextView tvDonateDonateeListTitle, MaterialTextView tvPaymentFragTitle,
      View vPaymentFragBlueLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walletSelector = atvAirtimeFragWalletSelector;
    this.infoButton = btnPaymentFragInfo;
    this.nextButton = btnPaymentFragNext;
    this.motionLayout = motionLayout;
    this.donateeList = rvItemDonateRecycler;
    this.toolbar = tbAirtimeFragActionBar;
    this.amountInput = tiePaymentFragAmount;
    this.blueLine = vPaymentFragBlueLine;
  }

  public static final int defaultValue = 0;
}
