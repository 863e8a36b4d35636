/*
 * Binds the store category layout. The id table assigns slots 1 to 8, and mapBindings() fills a
 * nine-slot array with the CoordinatorLayout root at slot 0. The private constructor casts the
 * slots and gives them to StoreCategoryBindingBase. One dirty-flag word under the instance lock
 * tracks a pending rebind: invalidateAll() sets it, hasPendingBindings() reads it and
 * executeBindings() clears it.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public class StoreCategoryBinding extends StoreCategoryBindingBase {
  /**
   * Indices here must match the casts in the constructor. For example, slot 8 becomes the floating
   * add button and slot 7 the vendor list.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tbFenneRenCategoryActionBar, 1);
    sViewsWithIds.put(R.id.tvBillsFragTitle, 2);
    sViewsWithIds.put(R.id.vBillsFragBlueLine, 3);
    sViewsWithIds.put(R.id.btnPaymentFragInfo, 4);
    sViewsWithIds.put(R.id.tilPayFenneRenCategorySearch, 5);
    sViewsWithIds.put(R.id.tiePayFenneRenCategorySearch, 6);
    sViewsWithIds.put(R.id.rvPayBillsVendorsList, 7);
    sViewsWithIds.put(R.id.addStore, 8);
  }

  /**
   * Starts at -1 so every bit reads as dirty until invalidateAll() sets 0x1.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final CoordinatorLayout mboundView0;

  public StoreCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  // The layout's views are looked up once and handed to the base class.
  private StoreCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means this binding registers no observable.
    super(bindingComponent, root, 0, (FloatingActionButton) bindings[8],
        (MaterialButton) bindings[4], (RecyclerView) bindings[7], (MaterialToolbar) bindings[1],
        (TextInputEditText) bindings[6], (TextInputLayout) bindings[5],
        (MaterialTextView) bindings[2], (View) bindings[3]);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves the dirty bit set, so hasPendingBindings() returns true right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        // No view is updated; clearing the word is all a rebind does.
        mDirtyFlags = 0;
    }
  }
}
