/*
 * Holds typed references to a support settings screen's menu buttons and its included header. The
 * inflate helper builds a binding from the fragment_customer_support_settings layout. The
 * references are final and set once by the constructor, which CustomerSupportBindingImpl calls
 * with views taken from its mapped array.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CustomerSupportBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   public final MaterialButton btnCustomerSupportFragAbout;
   public final MaterialButton btnCustomerSupportFragContact;
   public final MaterialButton btnCustomerSupportFragFaqs;
   public final MaterialButton btnCustomerSupportFragPrivacyPolicy;
   public final MaterialButton btnCustomerSupportFragTermsCondition;
   public final MaterialButton btnCustomerSupportFragTuts;
   public final HeaderBindingBase includeHeader;

   /**
    * Each field is assigned from the matching parameter. Callers must keep this parameter order,
    * because the implementation fills each argument from a fixed array slot.
    */
   public CustomerSupportBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnCustomerSupportFragAbout, MaterialButton btnCustomerSupportFragContact, MaterialButton btnCustomerSupportFragFaqs, MaterialButton btnCustomerSupportFragPrivacyPolicy, MaterialButton btnCustomerSupportFragTermsCondition, MaterialButton btnCustomerSupportFragTitle, MaterialButton btnCustomerSupportFragTuts, HeaderBindingBase includeHeader) {
      super(bindingComponent, root, localFieldCount);
      this.btnCustomerSupportFragAbout = btnCustomerSupportFragAbout;
      this.btnCustomerSupportFragContact = btnCustomerSupportFragContact;
      this.btnCustomerSupportFragFaqs = btnCustomerSupportFragFaqs;
      this.btnCustomerSupportFragPrivacyPolicy = btnCustomerSupportFragPrivacyPolicy;
      this.btnCustomerSupportFragTermsCondition = btnCustomerSupportFragTermsCondition;
      this.btnCustomerSupportFragTuts = btnCustomerSupportFragTuts;
      this.includeHeader = includeHeader;
   }

    public static CustomerSupportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through inflateInternal with no binding component and returns its
        // binding as this type; attachToRoot decides whether the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_support_settings, root, attachToRoot, null);
    }
}
