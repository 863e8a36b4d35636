package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

public class TransactionsRefreshBinding extends VendorsListBinding {
  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the layout root, so numbering starts
   * at 1.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvTransactionsRecycler, 1);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work from the moment the field is
   * initialised until executeBindings() clears it.
   */
  public long mDirtyFlags = -1;

  public TransactionsRefreshBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is one more than the highest slot in sViewsWithIds, which is 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // The layout's views are looked up once and handed to the base class.
  private TransactionsRefreshBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
    this.refreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets the dirty bit under the lock before calling requestRebind().
   */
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
