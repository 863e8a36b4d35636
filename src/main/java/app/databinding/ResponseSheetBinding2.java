/*
 * Binds the response sheet layout. Two ids map to slots 1 and 2, the root LinearLayout sits in
 * slot 0, and slots 2 and 1 are passed to ResponseSheetBindingBase. A dirty-flag word guarded by
 * the instance lock marks a pending rebind: invalidateAll() sets it to 0x1 and schedules the
 * rebind, hasPendingBindings() reports it, and executeBindings() clears it without touching any
 * view.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public class ResponseSheetBinding2 extends ResponseSheetBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvResponseSheetTitle, 1);
    sViewsWithIds.put(R.id.tvResponseSheetMessage, 2);
  }

  public long mDirtyFlags = -1;

  @NonNull
  public final LinearLayout mboundView0;

  public ResponseSheetBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots cover the root at 0 and the two mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // The layout's views are looked up once and handed to the base class.
  private ResponseSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (ProgressBar) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Cleared after mapping, so the root keeps no tag from the layout.
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves a dirty bit set, so hasPendingBindings() reports work pending after construction.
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
        mDirtyFlags = 0;
    }
  }
}
