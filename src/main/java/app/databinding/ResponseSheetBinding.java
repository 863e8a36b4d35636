/*
 * Holds the four views of a response sheet (a title, a message, an action button and a call
 * button) as final fields filled once by the constructor that ResponseSheetBindingImpl calls.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ResponseSheetBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   public final MaterialButton btnCallCustomerCare;
   public final MaterialButton btnResponseSheetAction;
   public final MaterialTextView tvResponseSheetMessage;
   public final MaterialTextView tvResponseSheetTitle;

   /**
    * Arguments must keep this order; the implementation passes slots 3, 4, 2 and 1.
    */
   public ResponseSheetBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnCallCustomerCare, MaterialButton btnResponseSheetAction, MaterialTextView tvResponseSheetMessage, MaterialTextView tvResponseSheetTitle) {
      super(bindingComponent, root, localFieldCount);
      this.btnCallCustomerCare = btnCallCustomerCare;
      this.btnResponseSheetAction = btnResponseSheetAction;
      this.tvResponseSheetMessage = tvResponseSheetMessage;
      this.tvResponseSheetTitle = tvResponseSheetTitle;
   }

}
