/*
 * Binds the wallet layout, whose inner LinearLayout includes a header layout. mapBindings() fills
 * eleven slots using both the include table and the id table. The private constructor passes the
 * buttons, the pager and the header binding to WalletBindingBase, then makes this binding the
 * header's container. invalidateAll(), hasPendingBindings() and executeBindings() each handle this
 * binding's own dirty-flag word and then the header's, so the two are invalidated, queried and
 * executed together.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public class WalletBinding extends WalletBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The inner LinearLayout in slot 1 holds an include tagged include_header, built from
    // R.layout.include_header, whose binding is placed at slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"include_header"},
            new int[] {2},
            new int[] {R.layout.include_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vpWalletFragWalletsPager, 3);
    sViewsWithIds.put(R.id.btnWalletFragConnectAccounts, 4);
    sViewsWithIds.put(R.id.btnWalletFragCreateAccounts, 5);
    sViewsWithIds.put(R.id.btnWalletFragAddMoney, 6);
    sViewsWithIds.put(R.id.btnWalletFragFindAgents, 7);
    sViewsWithIds.put(R.id.btnWalletFragCashOut, 8);
    sViewsWithIds.put(R.id.btnWalletFragCashIn, 9);
    sViewsWithIds.put(R.id.btnWalletFragAssignQR, 10);
  }

  public long mDirtyFlags = -1;

  @NonNull
  public final NestedScrollView mboundView0;

  @NonNull
  public final LinearLayout mboundView1;

  public WalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  // The layout's views are looked up once and handed to the base class.
  private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared here. Slot 2 is cast to HeaderBindingBase because mapBindings()
    // stores the include's binding there rather than a view.
    super(bindingComponent, root, 1, (MaterialButton) bindings[6], (MaterialButton) bindings[10],
        (MaterialButton) bindings[9], (MaterialButton) bindings[8], (MaterialButton) bindings[4],
        (MaterialButton) bindings[5], (MaterialButton) bindings[7],
        (HeaderBindingBase) bindings[2], (ViewPager2) bindings[3]);
    // The included header reports its changes to this binding
    ViewDataBinding header = this.includeHeader;
    // Guarded so a null header slot skips the assignment.
    if (header != null) {
        header.mContainingBinding = this;
    }
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This binding sets 0x2 rather than 0x1, so bit 0x1 stays clear after invalidateAll().
        mDirtyFlags = 0x2L;
    }
    // The header is marked before requestRebind() runs for this binding.
    this.includeHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending here even when this binding's own flags are
    // zero.
    if (this.includeHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clearing extends to the header, which is reached through executePendingBindings().
    this.includeHeader.executePendingBindings();
  }
}
