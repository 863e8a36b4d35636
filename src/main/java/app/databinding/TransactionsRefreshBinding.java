package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.binding.BindingComponent;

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
   * Starts with every bit set, so f() reports pending work from the moment the field is
   * initialised until c() clears it.
   */
  public long mDirtyFlags = -1;

  public TransactionsRefreshBinding(@NonNull BindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is one more than the highest slot in sViewsWithIds, which is 1.
    this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // The layout's views are looked up once and handed to the base class.
  private TransactionsRefreshBinding(BindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
    this.transactionsRefreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    h();
  }

  /**
   * Sets the dirty bit under the lock before calling n().
   */
  @Override
  public void h() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    n();
  }

  @Override
  public boolean f() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void c() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
