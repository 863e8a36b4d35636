/*
 * Builds the concrete binding for the transactions screen. mapBindings finds eight ids below a
 * CoordinatorLayout root, and the private constructor hands those views to the superclass in its
 * parameter order. No data is bound, so the only state is one dirty flag: invalidateAll sets 1,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public class TransactionsFragBindingImpl extends TransactionsFragBinding {
   public static final SparseIntArray viewIndexById;
   public long mDirtyFlags;
   public final CoordinatorLayout rootLayout;

   static {
      viewIndexById = new SparseIntArray();
      // Slot numbers index the array from mapBindings; slot 0 is the CoordinatorLayout root and
      // the ids take 1 to 8.
      viewIndexById.put(R.id.tbPaymentFragsHeaderToolbar, 1);
      viewIndexById.put(R.id.tlTransactionsTab, 2);
      viewIndexById.put(R.id.tiAllTrans, 3);
      viewIndexById.put(R.id.tiFavoriteTrans, 4);
      viewIndexById.put(R.id.tvTransFragTitle, 5);
      viewIndexById.put(R.id.vBillsFragBlueLine, 6);
      viewIndexById.put(R.id.btnPaymentFragInfo, 7);
      viewIndexById.put(R.id.vpTransactionHistory, 8);
   }

   public TransactionsFragBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 9 slots covers the root plus the eight ids; null because the layout includes no other
      // binding layouts.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexById));
   }

   private TransactionsFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the superclass parameter order, not slot order: the info button at slot 7
      // comes first.
      super(bindingComponent, root, 0, (MaterialButton)bindings[7], (MaterialToolbar)bindings[1], (TabItem)bindings[3], (TabItem)bindings[4], (TabLayout)bindings[2], (MaterialTextView)bindings[5], (View)bindings[6], (ViewPager2)bindings[8]);
      // -1 keeps every bit dirty until invalidateAll sets 1.
      this.mDirtyFlags = -1L;
      this.rootLayout = (CoordinatorLayout)bindings[0];
      // Clears the tag that mapBindings used to find the root.
      this.rootLayout.setTag((Object)null);
      // Registers this binding on the root under R.id.dataBinding.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Nothing is bound from data, so clearing the flag is the whole pass.
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Read under the same lock that invalidateAll and executeBindings write under.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 1 is the only flag bit this binding uses.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
