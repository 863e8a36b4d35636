/*
 * Builds the internet bill payment binding from an inflated tree whose root is a ScrollView. The
 * public constructor gathers views into a 19-slot array. The private constructor casts the slots
 * into the parent's parameters, keeps the root in rootScrollView, tags the root with this binding
 * and marks it dirty. No variables are bound, so executeBindings() only clears pendingFlags, and
 * hasPendingBindings() reports whether that has happened since the last invalidation.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.CurrencyEditText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class InternetBillPaymentBindingImpl extends InternetBillPaymentBinding {

  /**
   * Slot 0 is left for the root ScrollView. ablTagBillsHeader takes slot 1, ahead of the toolbar
   * at slot 2. The largest index, 18 for btnInternetPay, makes the array 19 slots long.
   */
  public static final SparseIntArray viewIndexes;

  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.ablTagBillsHeader, 1);
    viewIndexes.put(R.id.tbFenneRenCategoryActionBar, 2);
    viewIndexes.put(R.id.tvBillsFragTitle, 3);
    viewIndexes.put(R.id.vBillsFragBlueLine, 4);
    viewIndexes.put(R.id.btnPaymentFragInfo, 5);
    viewIndexes.put(R.id.tilPayInternetWalletSelector, 6);
    viewIndexes.put(R.id.atvPayInternetWalletSelector, 7);
    viewIndexes.put(R.id.tilPayInternetCustomerName, 8);
    viewIndexes.put(R.id.tiePayInternetCustomerName, 9);
    viewIndexes.put(R.id.tilPayInternetCustomerCode, 10);
    viewIndexes.put(R.id.tiePayInternetCustomerCode, 11);
    viewIndexes.put(R.id.tilPayInternetInvoiceNumber, 12);
    viewIndexes.put(R.id.tiePayInternetInvoiceNumber, 13);
    viewIndexes.put(R.id.tilPayInternetInvoiceAmount, 14);
    viewIndexes.put(R.id.tiePayInternetInvoiceAmount, 15);
    viewIndexes.put(R.id.tilPayInternetInvoiceNote, 16);
    viewIndexes.put(R.id.tiePayInternetInvoiceNote, 17);
    viewIndexes.put(R.id.btnInternetPay, 18);
  }

  /**
   * -1 leaves every bit set until the first executeBindings() clears them.
   */
  public long pendingFlags = -1L;

  public final ScrollView rootScrollView;

  public InternetBillPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 19 slots from the tree under root in a single walk.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIndexes));
  }

  private InternetBillPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // The casts follow the parent's parameter order, not slot order. For example, slot 17, the
      // note input, is passed before slot 13, the invoice number input.
      super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (MaterialAutoCompleteTextView) bindings[7]
            , (MaterialButton) bindings[18]
            , (MaterialButton) bindings[5]
            , (MaterialToolbar) bindings[2]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[9]
            , (CurrencyEditText) bindings[15]
            , (TextInputEditText) bindings[17]
            , (TextInputEditText) bindings[13]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[6]
            , (MaterialTextView) bindings[3]
            , (View) bindings[4]
            );
    // Slot 0 always holds the root, so this cast depends on the layout's outermost view being a
    // ScrollView.
    this.rootScrollView = (ScrollView) bindings[0];
    // Clears the tag that identified the root to mapBindings.
    this.rootScrollView.setTag(null);
    // Stores the binding on the root, so the library can find it from the view.
    root.setTag(R.id.dataBinding, this);
    // Overwrites the initial -1 with 1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Taken under the same lock as the read in hasPendingBindings(), so the two do not
        // interleave.
        pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag value, -1 or 1, means a pass is still due.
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
    // Runs after the lock is released and schedules executeBindings().
    requestRebind();
  }

}
