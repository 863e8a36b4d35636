/*
 * Builds the concrete form binding from an inflated view tree. The public constructor collects
 * views into a 19-slot array by id. The private constructor casts each slot to the parameter the
 * parent expects, then tags the root and marks the binding dirty. The layout binds no variables,
 * so executeBindings() writes nothing and only clears the flags that hasPendingBindings() reports.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class BusinessFormBindingImpl extends BusinessFormBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is not mapped here and holds the
   * root ScrollView. The largest index is 18, which is why mapBindings is asked for 19 slots.
   */
  public static final SparseIntArray viewIndexes;
  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.tbAirtimeFragActionBar, 1);
    viewIndexes.put(R.id.tvPaymentFragTitle, 2);
    viewIndexes.put(R.id.btnPaymentFragInfo, 3);
    viewIndexes.put(R.id.vPaymentFragBlueLine, 4);
    viewIndexes.put(R.id.tilBusNameEn, 5);
    viewIndexes.put(R.id.tieBusNameEn, 6);
    viewIndexes.put(R.id.tilBusNamePs, 7);
    viewIndexes.put(R.id.tieBusNamePs, 8);
    viewIndexes.put(R.id.tilBusNameDr, 9);
    viewIndexes.put(R.id.tieBusNameDr, 10);
    viewIndexes.put(R.id.tilBusAddress, 11);
    viewIndexes.put(R.id.tieBusAddress, 12);
    viewIndexes.put(R.id.tilBusinessSelector, 13);
    viewIndexes.put(R.id.atvBusinessSelector, 14);
    viewIndexes.put(R.id.btnSelectLocation, 15);
    viewIndexes.put(R.id.btnSelectPhotoStreet, 16);
    viewIndexes.put(R.id.btnSelectPhotoInside, 17);
    viewIndexes.put(R.id.btnSubmit, 18);
  }

  /**
   * -1 sets every bit, so the binding counts as dirty from creation until the first executeBindings() clears it.
   */
  public long pendingFlags = -1L;

  public final ScrollView rootScrollView;

  public BusinessFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root once and returns the array that the private
        // constructor consumes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIndexes));
  }

  private BusinessFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Local field count 0, because no observable variables are tracked. Each cast must match the
      // view class in the layout, or construction fails with ClassCastException.
      super(bindingComponent, root, 0
            , (MaterialAutoCompleteTextView) bindings[14]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[15]
            , (MaterialButton) bindings[17]
            , (MaterialButton) bindings[16]
            , (MaterialButton) bindings[18]
            , (MaterialToolbar) bindings[1]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[10]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[13]
            , (MaterialTextView) bindings[2]
            , (View) bindings[4]
            );
    this.rootScrollView = (ScrollView) bindings[0];
    // Clears the layout tag that mapBindings used to recognise the root.
    this.rootScrollView.setTag(null);
    // Stores this binding on the root under R.id.dataBinding, so the data binding library can
    // return it from the view later.
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with 1 and schedules a pass that runs executeBindings().
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Clearing under the lock pairs with the locked read in hasPendingBindings(), so a check on
    // another thread sees either the old value or the cleared one.
    synchronized(this) {
        pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, whether it is the initial -1 or the 1 set by
      // invalidateAll().
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // requestRebind() runs after the lock is released and schedules executeBindings().
      pendingFlags = 1;
    }
    requestRebind();
  }

}
