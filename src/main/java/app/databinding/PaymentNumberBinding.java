/*
 * Binds the payment number layout. mapBindings() fills nine slots from the root using the id
 * table, and the private constructor casts them and hands them to PaymentNumberBindingBase. A
 * lock-guarded dirty-flag word tracks whether a rebind is pending: invalidateAll() sets it and
 * schedules the rebind, hasPendingBindings() reads it, and executeBindings() only clears it.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public class PaymentNumberBinding extends PaymentNumberBindingBase {
  /**
   * Slot 0 is not listed because it holds the root, which the constructor reads as the
   * ConstraintLayout container.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tbAirtimeFragActionBar, 1);
    sViewsWithIds.put(R.id.tvPaymentFragTitle, 2);
    sViewsWithIds.put(R.id.btnPaymentFragInfo, 3);
    sViewsWithIds.put(R.id.vPaymentFragBlueLine, 4);
    sViewsWithIds.put(R.id.tvEnterPhoneNumberText, 5);
    sViewsWithIds.put(R.id.tilPaymentFragNumber, 6);
    sViewsWithIds.put(R.id.tiePaymentFragNumber, 7);
    sViewsWithIds.put(R.id.btnAssignQrConfirm, 8);
  }

  public long mDirtyFlags = -1;

  public PaymentNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: slot 0 for the root plus ids 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  // The layout's views are looked up once and handed to the base class.
  private PaymentNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[8], (MaterialButton) bindings[3],
        (ConstraintLayout) bindings[0], (MaterialToolbar) bindings[1],
        (FormattedEditText) bindings[7], (TextInputLayout) bindings[6],
        (MaterialTextView) bindings[5], (MaterialTextView) bindings[2], (View) bindings[4]);
    // The root is reached through the base field mlPaymentFragContainer, and its tag is cleared
    // once mapping is done.
    this.mlPaymentFragContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves a dirty bit set, so hasPendingBindings() reports work pending right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A fresh binding holds -1 here until the constructor's invalidateAll() narrows it to 0x1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
