/*
 * Binds the employee form layout to its views. A static table maps view ids to slots in the array
 * that mapBindings() fills from the root, and the private constructor casts those slots and passes
 * them to PaymentFormBinding. One dirty-flag word, guarded by the instance lock, records whether a
 * rebind is outstanding: invalidateAll() sets it and schedules a rebind, hasPendingBindings()
 * reads it, and executeBindings() clears it without writing to any view.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public class EmployeeFormBinding extends PaymentFormBinding {
  /**
   * Keys are layout view ids and values are slots 1 to 31. Slot 0 is read as the root ScrollView.
   * An id missing from this table leaves its slot null, and the cast in the constructor then hands
   * null to the base class.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tbAirtimeFragActionBar, 1);
    sViewsWithIds.put(R.id.tvPaymentFragTitle, 2);
    sViewsWithIds.put(R.id.btnPaymentFragInfo, 3);
    sViewsWithIds.put(R.id.vPaymentFragBlueLine, 4);
    sViewsWithIds.put(R.id.tilEditProfileFirstName, 5);
    sViewsWithIds.put(R.id.tieEditProfileFirstName, 6);
    sViewsWithIds.put(R.id.tilEditProfileLastName, 7);
    sViewsWithIds.put(R.id.tieEditProfileLastName, 8);
    sViewsWithIds.put(R.id.tilFatherName, 9);
    sViewsWithIds.put(R.id.tieFatherName, 10);
    sViewsWithIds.put(R.id.tilGrandFatherName, 11);
    sViewsWithIds.put(R.id.tieGrandFatherName, 12);
    sViewsWithIds.put(R.id.tilProvinceSelector, 13);
    sViewsWithIds.put(R.id.atvProvinceSelector, 14);
    sViewsWithIds.put(R.id.tilDistrictSelector, 15);
    sViewsWithIds.put(R.id.atvDistrictSelector, 16);
    sViewsWithIds.put(R.id.tilEmployerSelector, 17);
    sViewsWithIds.put(R.id.atvEmployerSelector, 18);
    sViewsWithIds.put(R.id.tilDepartmentName, 19);
    sViewsWithIds.put(R.id.tieDepartmentName, 20);
    sViewsWithIds.put(R.id.tilJobTitle, 21);
    sViewsWithIds.put(R.id.tieJobTile, 22);
    sViewsWithIds.put(R.id.tilGrossSalary, 23);
    sViewsWithIds.put(R.id.tieGrossSalary, 24);
    sViewsWithIds.put(R.id.tilTax, 25);
    sViewsWithIds.put(R.id.tieTax, 26);
    sViewsWithIds.put(R.id.tilNetSalary, 27);
    sViewsWithIds.put(R.id.tieNetSalary, 28);
    sViewsWithIds.put(R.id.btnSelectPassport, 29);
    sViewsWithIds.put(R.id.btnSelectTazkira, 30);
    sViewsWithIds.put(R.id.btnSelectSubmit, 31);
  }

  /**
   * All bits are set at first. invalidateAll() then narrows it to 0x1, and only executeBindings() brings it to zero.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final ScrollView mboundView0;

  public EmployeeFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 32 sizes the array for slots 0 through 31, the highest index in the table. No
    // layouts are included, so the includes argument is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
  }

  // The layout's views are looked up once and handed to the base class.
  private EmployeeFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example, slot
    // 14 (the province selector) goes first and slot 4 (the blue line) goes last. Zero local
    // fields means this binding registers no observable.
    super(bindingComponent, root, 0, (MaterialAutoCompleteTextView) bindings[14],
        (MaterialAutoCompleteTextView) bindings[18], (MaterialAutoCompleteTextView) bindings[16],
        (MaterialButton) bindings[3], (MaterialButton) bindings[29], (MaterialButton) bindings[31],
        (MaterialButton) bindings[30], (MaterialToolbar) bindings[1],
        (TextInputEditText) bindings[20], (TextInputEditText) bindings[6],
        (TextInputEditText) bindings[8], (TextInputEditText) bindings[10],
        (TextInputEditText) bindings[12], (TextInputEditText) bindings[24],
        (TextInputEditText) bindings[22], (TextInputEditText) bindings[28],
        (TextInputEditText) bindings[26], (TextInputLayout) bindings[19],
        (TextInputLayout) bindings[15], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7],
        (TextInputLayout) bindings[17], (TextInputLayout) bindings[9], (TextInputLayout) bindings[11],
        (TextInputLayout) bindings[23], (TextInputLayout) bindings[21],
        (TextInputLayout) bindings[27], (TextInputLayout) bindings[13],
        (TextInputLayout) bindings[25], (MaterialTextView) bindings[2], (View) bindings[4]);
    this.mboundView0 = (ScrollView) bindings[0];
    // mapBindings() has already read the root by this point, so its tag is cleared and no layout
    // tag stays on the view.
    this.mboundView0.setTag(null);
    // Stores this binding under the dataBinding key, so a lookup from the root view by that key
    // finds this instance.
    root.setTag(R.id.dataBinding, this);
    // Leaves a dirty bit set once construction is done, so hasPendingBindings() reports work pending.
    invalidateAll();
  }

  /**
   * Writes the flag under the lock before requestRebind() runs, so a concurrent hasPendingBindings() sees it set.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The whole word is overwritten rather than OR-ed, so the initial -1 becomes 0x1.
        mDirtyFlags = 0x1L;
    }
    // Runs outside the synchronized block, so the lock is not held while the rebind is scheduled.
    requestRebind();
  }

  /**
   * Reads the flags under the same lock that invalidateAll() and executeBindings() write them with.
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

  /**
   * Clears every bit. hasPendingBindings() then returns false until invalidateAll() runs again.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is written to the views; clearing the flags is the whole effect of a rebind.
        mDirtyFlags = 0;
    }
  }
}
