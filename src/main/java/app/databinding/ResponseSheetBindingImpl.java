/*
 * Builds the concrete binding for the response sheet. mapBindings finds four ids plus the root,
 * and the private constructor hands those views to the superclass. No data is bound, so the only
 * state is a dirty flag: invalidateAll sets 1, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ResponseSheetBindingImpl extends ResponseSheetBinding {
   public static final SparseIntArray viewIndexById;
   public long mDirtyFlags;
   public final ConstraintLayout rootLayout;

   static {
      viewIndexById = new SparseIntArray();
      // Slot numbers index the array from mapBindings, with slot 0 left for the ConstraintLayout
      // root.
      viewIndexById.put(R.id.tvResponseSheetTitle, 1);
      viewIndexById.put(R.id.tvResponseSheetMessage, 2);
      viewIndexById.put(R.id.btnCallCustomerCare, 3);
      viewIndexById.put(R.id.btnResponseSheetAction, 4);
   }

   public ResponseSheetBindingImpl(DataBindingComponent bindingComponentgetContext, View viewById) {
      // viewById is the inflated root; mapBindings returns 5 slots, and no layouts are included.
      this(bindingComponentgetContext, viewById, mapBindings(bindingComponentgetContext, viewById, 5, null, viewIndexById));
   }

   private ResponseSheetBindingImpl(DataBindingComponent bindingComponentgetContext, View viewById, Object[] bindings) {
      // The casts follow the superclass parameter order: slot 3 first, slot 1 last.
      super(bindingComponentgetContext, viewById, 0, (MaterialButton)bindings[3], (MaterialButton)bindings[4], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1]);
      // -1 keeps every bit dirty until invalidateAll sets 1.
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      // Registers this binding on the root under R.id.dataBinding.
      viewById.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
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
         // 1 is the only flag bit used here.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
