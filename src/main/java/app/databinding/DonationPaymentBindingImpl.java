/*
 * Builds the donation payment binding from an inflated tree whose root is a MotionLayout. Views
 * are gathered into a 13-slot array by id, cast into the parent's constructor, and the root is
 * then tagged and marked dirty. No variables are bound, so executeBindings() only resets the flags
 * that hasPendingBindings() reports.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.CurrencyEditText;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class DonationPaymentBindingImpl extends DonationPaymentBinding {

  /**
   * Slot 0 is absent from this map and receives the root MotionLayout. The highest index is 12, so
   * the array needs 13 slots. The view with id rvPaymentFragDonateeList goes to slot 11 and is
   * cast to RecyclerView.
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
    viewIndexes.put(R.id.btnPaymentFragNext, 9);
    viewIndexes.put(R.id.tvDonateDonateeListTitle, 10);
    viewIndexes.put(R.id.rvPaymentFragDonateeList, 11);
    viewIndexes.put(R.id.groupDonateDonatee, 12);
  }

  /**
   * Every bit is set, so the binding starts out dirty until the first executeBindings().
   */
  public long pendingFlags = -1L;


  public DonationPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indexes 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexes));
  }

  private DonationPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // bindings[0] goes to the motionLayout parameter, so the root is reached through that field.
      // This class has no separate root field.
      super(bindingComponent, root, 0
            , (MaterialAutoCompleteTextView) bindings[6]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[9]
            , (Group) bindings[12]
            , (MotionLayout) bindings[0]
            , (RecyclerView) bindings[11]
            , (MaterialToolbar) bindings[1]
            , (CurrencyEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[5]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[2]
            , (View) bindings[4]
            );
    // Clears the layout tag on the root, which here is the same view as motionLayout.
    this.motionLayout.setTag(null);
    // Lets the data binding library find this binding again from the root view.
    root.setTag(R.id.dataBinding, this);
    // Overwrites the initial -1 with 1 and schedules a binding pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Cleared under the lock so that hasPendingBindings() on another thread sees a consistent
        // value.
        pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Both -1 and 1 are non-zero and therefore pending.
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
