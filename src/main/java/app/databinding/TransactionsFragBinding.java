/*
 * Holds typed references to a transactions screen: toolbar, tab layout, title, divider view, info
 * button and a ViewPager2 for the history pages. The fields are final and set once by the
 * constructor, which TransactionsFragBindingImpl calls with views taken from its mapped array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class TransactionsFragBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   public final MaterialButton btnPaymentFragInfo;
   public final MaterialToolbar tbPaymentFragsHeaderToolbar;
   public final TabLayout tlTransactionsTab;
   public final MaterialTextView tvTransFragTitle;
   public final View vBillsFragBlueLine;
   public final ViewPager2 vpTransactionHistory;

   /**
    * Parameters must keep this order; the implementation passes slots 7, 1, 3, 4, 2, 5, 6 and 8.
    */
   public TransactionsFragBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnPaymentFragInfo, MaterialToolbar tbPaymentFragsHeaderToolbar, TabItem tiAllTrans, TabItem tiFavoriteTrans, TabLayout tlTransactionsTab, MaterialTextView tvTransFragTitle, View vBillsFragBlueLine, ViewPager2 vpTransactionHistory) {
      super(bindingComponent, root, localFieldCount);
      this.btnPaymentFragInfo = btnPaymentFragInfo;
      this.tbPaymentFragsHeaderToolbar = tbPaymentFragsHeaderToolbar;
      this.tlTransactionsTab = tlTransactionsTab;
      this.tvTransFragTitle = tvTransFragTitle;
      this.vBillsFragBlueLine = vBillsFragBlueLine;
      this.vpTransactionHistory = vpTransactionHistory;
   }

}
