/*
 * Abstract base that keeps the payment number screen's views as public final fields. A subclass
 * supplies every view to the constructor. The constructor first passes the binding component, root
 * and local field count to ViewDataBinding, then stores the views callers use: the confirm button,
 * the container, the toolbar, the formatted number field and the blue line.
 */
package app.databinding;

import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class PaymentNumberBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final MaterialButton btnAssignQrConfirm;

  @NonNull
  public final ConstraintLayout mlPaymentFragContainer;

  @NonNull
  public final MaterialToolbar tbAirtimeFragActionBar;

  @NonNull
  public final FormattedEditText tiePaymentFragNumber;

  @NonNull
  public final View vPaymentFragBlueLine;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * PaymentNumberBinding passes slots in this parameter order, from the confirm button in slot 8
   * to the blue line in slot 4. Reordering parameters means reordering those casts too.
   */
  public PaymentNumberBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAssignQrConfirm, MaterialButton btnPaymentFragInfo,
      ConstraintLayout mlPaymentFragContainer, MaterialToolbar tbAirtimeFragActionBar,
      FormattedEditText tiePaymentFragNumber, TextInputLayout tilPaymentFragNumber,
      MaterialTextView tvEnterPhoneNumberText, MaterialTextView tvPaymentFragTitle,
      View vPaymentFragBlueLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssignQrConfirm = btnAssignQrConfirm;
    this.mlPaymentFragContainer = mlPaymentFragContainer;
    this.tbAirtimeFragActionBar = tbAirtimeFragActionBar;
    this.tiePaymentFragNumber = tiePaymentFragNumber;
    this.vPaymentFragBlueLine = vPaymentFragBlueLine;
  }
}
