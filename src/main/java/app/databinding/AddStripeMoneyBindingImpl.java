/*
 * Builds the concrete binding for the add-money screen in three steps. The static tables tell
 * mapBindings which view lands in which array slot, the private constructor casts those slots into
 * the superclass fields, and the overrides keep one local dirty flag. No data is bound here:
 * executeBindings only clears the flag and flushes the included header. hasPendingBindings and
 * invalidateAll likewise combine this binding's flag with the header's.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.stripe.android.view.CardInputWidget;

public class AddStripeMoneyBindingImpl extends AddStripeMoneyBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray viewIndexById;
   public long mDirtyFlags;
   public final FrameLayout rootLayout;
   public final LinearLayout contentLayout;

   static {
      sIncludes = new ViewDataBinding.IncludedLayouts(11);
      // The include sits inside the view at slot 1 (contentLayout), and its binding is stored in
      // slot 2, which the constructor reads as includeHeader.
      sIncludes.setIncludes(1, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
      viewIndexById = new SparseIntArray();
      // These views are found by id rather than by tag; each number is a slot in the bindings
      // array and must stay below the 11 passed to mapBindings.
      viewIndexById.put(R.id.tilAddStripeMoneyWalletAccount, 3);
      viewIndexById.put(R.id.tieAddStripeMoneyWalletAccount, 4);
      viewIndexById.put(R.id.tilAddStripeMoneyAmount, 5);
      viewIndexById.put(R.id.tieAddStripeMoneyAmount, 6);
      viewIndexById.put(R.id.tvAddStripeMoneyAmountFees, 7);
      viewIndexById.put(R.id.tvAddStripeMoneyAmountInUsd, 8);
      viewIndexById.put(R.id.tieStripeCardDetails, 9);
      viewIndexById.put(R.id.btnAddStripeMoney, 10);
   }

   public AddStripeMoneyBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree once and returns 11 slots: 0 is the root FrameLayout,
      // 1 the content layout, 2 the header binding, and 3 to 10 the views listed above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, viewIndexById));
   }

   private AddStripeMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (MaterialButton)bindings[10], (HeaderBindingBase)bindings[2], (CurrencyEditText)bindings[6], (FormattedEditText)bindings[4], (CardInputWidget)bindings[9], (TextInputLayout)bindings[5], (TextInputLayout)bindings[3], (MaterialTextView)bindings[7], (MaterialTextView)bindings[8]);
      // -1 sets every bit, so the binding reports pending work until invalidateAll narrows the
      // flag to 2.
      this.mDirtyFlags = -1L;
      HeaderBindingBase header = this.includeHeader;
      if (header != null) {
         // Records this binding as the header's containing binding; skipped when slot 2 held no
         // header.
         header.mContainingBinding = this;
      }

      this.rootLayout = (FrameLayout)bindings[0];
      // Clears the tag that mapBindings used to find this view.
      this.rootLayout.setTag((Object)null);
      this.contentLayout = (LinearLayout)bindings[1];
      this.contentLayout.setTag((Object)null);
      // Stores this binding on the root under R.id.dataBinding so it can be looked up again from
      // the view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // With no expressions of its own, the only work is flushing the header. The local flag is
      // cleared first, under the lock.
      this.includeHeader.executePendingBindings();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Checks its own flag first; only when that flag is zero does the header's state decide
         // the answer.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      boolean pending = false;
      if (this.includeHeader.hasPendingBindings()) {
         pending = true;
      }

      return pending;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 2 is the single local dirty bit; invalidating the header too means the next pass finds
         // work on both sides.
         this.mDirtyFlags = 2L;
      }

      this.includeHeader.invalidateAll();
      this.requestRebind();
   }
}
