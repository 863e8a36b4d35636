/*
 * Builds the concrete binding for the customer support screen. The static tables direct
 * mapBindings to a 9-slot array, the private constructor casts those slots into the superclass
 * fields, and the overrides keep one local dirty flag. Nothing is bound from data: executeBindings
 * clears the flag and flushes the included header, while the other two overrides combine the local
 * flag with the header's.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class CustomerSupportBindingImpl extends CustomerSupportBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray viewIndexById;
   public long mDirtyFlags;
   public final LinearLayout rootLayout;

   static {
      sIncludes = new ViewDataBinding.IncludedLayouts(9);
      // The include is a direct child of the root at slot 0, and its binding lands in slot 1.
      sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
      viewIndexById = new SparseIntArray();
      // Slots 2 to 8 go to the seven buttons, so mapBindings needs 9 slots in all.
      viewIndexById.put(R.id.btnCustomerSupportFragTitle, 2);
      viewIndexById.put(R.id.btnCustomerSupportFragTuts, 3);
      viewIndexById.put(R.id.btnCustomerSupportFragTermsCondition, 4);
      viewIndexById.put(R.id.btnCustomerSupportFragPrivacyPolicy, 5);
      viewIndexById.put(R.id.btnCustomerSupportFragFaqs, 6);
      viewIndexById.put(R.id.btnCustomerSupportFragContact, 7);
      viewIndexById.put(R.id.btnCustomerSupportFragAbout, 8);
   }

   public CustomerSupportBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIndexById));
   }

   private CustomerSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are not in parameter order: the About button at slot 8 comes first and the header at
      // slot 1 last.
      super(bindingComponent, root, 1, (MaterialButton)bindings[8], (MaterialButton)bindings[7], (MaterialButton)bindings[6], (MaterialButton)bindings[5], (MaterialButton)bindings[4], (MaterialButton)bindings[2], (MaterialButton)bindings[3], (HeaderBindingBase)bindings[1]);
      // -1 keeps every bit dirty until invalidateAll sets 2.
      this.mDirtyFlags = -1L;
      HeaderBindingBase header = this.includeHeader;
      if (header != null) {
         // Records this binding as the header's containing binding when slot 1 held a header.
         header.mContainingBinding = this;
      }

      this.rootLayout = (LinearLayout)bindings[0];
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

      // Only the header has pending work to run.
      this.includeHeader.executePendingBindings();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // A non-zero local flag answers at once; otherwise the header's pending state decides.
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
         // 2 is the only local bit, and the header is invalidated along with it.
         this.mDirtyFlags = 2L;
      }

      this.includeHeader.invalidateAll();
      this.requestRebind();
   }
}
