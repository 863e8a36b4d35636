/*
 * Builds the phone payment binding from an inflated tree whose root is a MotionLayout. Views are
 * gathered by id into a 14-slot array, cast into the parent's constructor, and the root is then
 * tagged and marked dirty. No variables are bound, so executeBindings() only resets the flags that
 * hasPendingBindings() checks.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class PhonePaymentBindingImpl extends PhonePaymentBinding  {

  /**
   * Slot 0 is not listed and holds the root MotionLayout. Indexes run up to 13, for
   * btnPaymentFragBack, so the array needs 14 slots.
   */
  public static final SparseIntArray viewIndexes;

  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.tbAirtimeFragActionBar, 1);
    viewIndexes.put(R.id.tvPaymentFragTitle, 2);
    viewIndexes.put(R.id.btnPaymentFragInfo, 3);
    viewIndexes.put(R.id.vPaymentFragBlueLine, 4);
    viewIndexes.put(R.id.tilPaymentFragWalletSelector, 5);
    viewIndexes.put(R.id.atvAirtimeFragWalletSelector, 6);
    viewIndexes.put(R.id.tilPaymentFragAmount, 7);
    viewIndexes.put(R.id.tiePaymentFragAmount, 8);
    viewIndexes.put(R.id.ccpLoginCountryPicker, 9);
    viewIndexes.put(R.id.tilPaymentFragNumber, 10);
    viewIndexes.put(R.id.tiePaymentFragNumber, 11);
    viewIndexes.put(R.id.btnPaymentFragNext, 12);
    viewIndexes.put(R.id.btnPaymentFragBack, 13);
  }

  /**
   * -1 sets every bit, so the binding reports pending bindings from construction until the first
   * executeBindings().
   */
  public long pendingFlags = -1L;

  public PhonePaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fourteen slots cover indexes 0 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexes));
  }

  private PhonePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order. For example, slot 13 is passed before slot 3
    // and slot 12, because backButton is the first MaterialButton parameter.
    super(bindingComponent, root, 0
          , (MaterialAutoCompleteTextView) bindings[6]
          , (MaterialButton) bindings[13]
          , (MaterialButton) bindings[3]
          , (MaterialButton) bindings[12]
          , (CountryCodePicker) bindings[9]
          , (MotionLayout) bindings[0]
          , (MaterialToolbar) bindings[1]
          , (CurrencyEditText) bindings[8]
          , (FormattedEditText) bindings[11]
          , (TextInputLayout) bindings[7]
          , (TextInputLayout) bindings[10]
          , (TextInputLayout) bindings[5]
          , (MaterialTextView) bindings[2]
          , (View) bindings[4]
          );
    // motionLayout is the root here, so this clears the root's layout tag.
    this.motionLayout.setTag(null);
    // Stores the binding on the root under R.id.dataBinding, so the library can look it up from
    // the view.
    root.setTag(R.id.dataBinding, this);
    // Overwrites -1 with 1 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Reset under the lock used by hasPendingBindings() as well.
    synchronized(this) {
        pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    // Called outside the lock; schedules executeBindings().
    requestRebind();
  }

}
