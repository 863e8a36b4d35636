/*
 * Abstract base that keeps the transactions RecyclerView and its SwipeRefreshLayout as public
 * final fields. They are assigned after the component, root and local field count go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class TransactionsListBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final RecyclerView rvTransactionsRecycler;

  @NonNull
  public final SwipeRefreshLayout transactionsRefreshLayout;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * The recycler comes before the refresh layout, matching how TransactionsListBinding passes
   * slots 1 and 0.
   */
  public TransactionsListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTransactionsRecycler, SwipeRefreshLayout transactionsRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTransactionsRecycler = rvTransactionsRecycler;
    this.transactionsRefreshLayout = transactionsRefreshLayout;
  }
}
