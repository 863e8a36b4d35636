/*
 * Backs a settings screen whose layout, R.layout.fragment_security_settings, has six buttons and
 * an included header. The abstract constructor accepts all seven views from
 * SettingsFragmentBindingImpl but keeps only the header binding in a field. inflate creates an
 * instance through ViewDataBinding.inflateInternal, with no binding component.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    @NonNull
    public final HeaderBindingBase includeHeader;
    /**
     * Of the seven views passed in, only includeHeader is stored. The six buttons remain in the
     * inflated view tree but have no field here.
     */
    public SettingsFragmentBinding(Object _bindingComponent,
                                      View _root, int _localFieldCount,
                                      MaterialButton btnSecuritySettingsChangePass,
                                      MaterialButton btnSecuritySettingsDeActive,
                                      MaterialButton btnSecuritySettingsEmail,
                                      MaterialButton btnSecuritySettingsPhoneNumber,
                                      MaterialButton btnSecuritySettingsSecondaryEmail,
                                      MaterialButton btnSettingsFragNotifications, HeaderBindingBase includeHeader) {
        // Runs first, as Java requires, so the base has the root and field count before the header
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeHeader = includeHeader;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the tree to root, while false uses root only
     * for layout parameters.
     */
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_security_settings, root, attachToRoot, null);
    }
}
