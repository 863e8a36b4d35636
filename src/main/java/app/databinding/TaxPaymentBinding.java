/*
 * Binds the tax payment layout. An id table assigns slots 1 to 22, and mapBindings() fills a
 * 23-slot array with the NestedScrollView root at slot 0. The private constructor casts the slots
 * and passes them to TaxPaymentBindingBase. Rebind state is one dirty-flag word under the instance
 * lock: invalidateAll() sets it and schedules a rebind, hasPendingBindings() reads it, and
 * executeBindings() clears it without writing to any view.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.CurrencyEditText;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public class TaxPaymentBinding extends TaxPaymentBindingBase {
  /**
   * Slot 1 here is the inner ConstraintLayout container, not the root; the root stays at slot 0.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mlTaxPaymentContainer, 1);
    sViewsWithIds.put(R.id.tbPayTaxesFragActionBar, 2);
    sViewsWithIds.put(R.id.tvPayTaxesTitle, 3);
    sViewsWithIds.put(R.id.vPayTaxesBlueLine, 4);
    sViewsWithIds.put(R.id.btnFragInfo, 5);
    sViewsWithIds.put(R.id.tilPayTaxesWalletSelector, 6);
    sViewsWithIds.put(R.id.atvPayTaxesWalletSelector, 7);
    sViewsWithIds.put(R.id.tilPayTaxesBillTypeSelector, 8);
    sViewsWithIds.put(R.id.atvPayTaxesBillTypeSelector, 9);
    sViewsWithIds.put(R.id.tilPayTaxesBillNumber, 10);
    sViewsWithIds.put(R.id.tiePayTaxesBillNumber, 11);
    sViewsWithIds.put(R.id.vDivider, 12);
    sViewsWithIds.put(R.id.vTaxBillDetailsBG, 13);
    sViewsWithIds.put(R.id.tvTaxPaymentBillName, 14);
    sViewsWithIds.put(R.id.tvTaxPaymentBillAmount, 15);
    sViewsWithIds.put(R.id.vPaymentDivider, 16);
    sViewsWithIds.put(R.id.tvTaxPaymentBillDescription, 17);
    sViewsWithIds.put(R.id.tilTaxPaymentBillAmount, 18);
    sViewsWithIds.put(R.id.tieTaxPaymentBillAmount, 19);
    sViewsWithIds.put(R.id.btnTaxPaymentPay, 20);
    sViewsWithIds.put(R.id.btnPayTaxGetDetails, 21);
    sViewsWithIds.put(R.id.groupPaymentViews, 22);
  }

  /**
   * All bits are set until the constructor's invalidateAll() call leaves only 0x1. executeBindings() brings it to zero.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final NestedScrollView mboundView0;

  public TaxPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the highest mapped slot, 22, plus one for slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  // The layout's views are looked up once and handed to the base class.
  private TaxPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 19 is cast to CurrencyEditText. The view with that id in the layout must be of that
    // type, or the cast throws ClassCastException.
    super(bindingComponent, root, 0, (MaterialAutoCompleteTextView) bindings[9],
        (MaterialAutoCompleteTextView) bindings[7], (MaterialButton) bindings[5],
        (MaterialButton) bindings[21], (MaterialButton) bindings[20], (Group) bindings[22],
        (ConstraintLayout) bindings[1], (MaterialToolbar) bindings[2],
        (TextInputEditText) bindings[11], (CurrencyEditText) bindings[19],
        (TextInputLayout) bindings[10], (TextInputLayout) bindings[8], (TextInputLayout) bindings[6],
        (TextInputLayout) bindings[18], (MaterialTextView) bindings[3],
        (MaterialTextView) bindings[15], (MaterialTextView) bindings[17],
        (MaterialTextView) bindings[14], (View) bindings[12], (View) bindings[4],
        (View) bindings[16], (View) bindings[13]);
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Cleared once mapping has read the root, leaving no layout tag on it.
    this.mboundView0.setTag(null);
    // Registers this binding on the root under the dataBinding key, so looking up the root by that
    // key returns this instance.
    root.setTag(R.id.dataBinding, this);
    // Leaves only bit 0x1 set, so hasPendingBindings() stays true until the scheduled rebind
    // reaches executeBindings().
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The whole word is overwritten, so the -1 from the field initialiser becomes 0x1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flags under the same lock that invalidateAll() and executeBindings() use.
   */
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
