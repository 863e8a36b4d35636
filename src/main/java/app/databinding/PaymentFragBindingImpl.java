/*
 * Builds the concrete binding for the payment screen. The static tables direct mapBindings to a
 * 7-slot array, the private constructor casts those slots into the superclass fields, and the
 * overrides keep one local dirty flag. executeBindings binds no data; it clears the flag and
 * flushes the included header, and the other two overrides combine the local flag with the
 * header's state.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.CurrencyEditText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public class PaymentFragBindingImpl extends PaymentFragBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray viewIndexById;
   public long mDirtyFlags;

   static {
      sIncludes = new ViewDataBinding.IncludedLayouts(7);
      // The include is a direct child of the root at slot 0, and its binding goes to slot 1.
      sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
      viewIndexById = new SparseIntArray();
      // Slots 2 to 6 are found by id; with the root and header they make the 7 slots passed to
      // mapBindings.
      viewIndexById.put(R.id.tilPaymentFragWalletSelector, 2);
      viewIndexById.put(R.id.atvAirtimeFragWalletSelector, 3);
      viewIndexById.put(R.id.tilPaymentFragAmount, 4);
      viewIndexById.put(R.id.tiePaymentFragAmount, 5);
      viewIndexById.put(R.id.btnPaymentFragNext, 6);
   }

   public PaymentFragBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewIndexById));
   }

   private PaymentFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0, the root LinearLayout, is passed up as rootLayout; the other slots go in
      // superclass parameter order, not slot order.
      super(bindingComponent, root, 1, (MaterialAutoCompleteTextView)bindings[3], (MaterialButton)bindings[6], (HeaderBindingBase)bindings[1], (LinearLayout)bindings[0], (CurrencyEditText)bindings[5], (TextInputLayout)bindings[4], (TextInputLayout)bindings[2]);
      // -1 keeps every bit dirty until invalidateAll narrows the flag to 2.
      this.mDirtyFlags = -1L;
      HeaderBindingBase header = this.includeHeader;
      if (header != null) {
         // Records this binding as the header's containing binding when slot 1 held a header.
         header.mContainingBinding = this;
      }

      // rootLayout was set by the superclass constructor from slot 0, so its mapping tag is
      // cleared here through the inherited field.
      this.rootLayout.setTag((Object)null);
      // Registers this binding on the root under R.id.dataBinding.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // Only the header has work to run.
      this.includeHeader.executePendingBindings();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // A non-zero local flag answers at once; otherwise the header's state decides.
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
         // 2 is the single local bit, and the header is invalidated with it.
         this.mDirtyFlags = 2L;
      }

      this.includeHeader.invalidateAll();
      this.requestRebind();
   }
}
