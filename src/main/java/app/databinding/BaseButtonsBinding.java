/*
 * Abstract binding base for a screen with three buttons and an included header binding, plus a
 * static inflate helper.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseButtonsBinding
        extends ViewDataBinding {

    public static final int NONE;

    public final MaterialButton btnButtonsFragmentFirst;

    public final MaterialButton btnButtonsFragmentSecond;

    public final MaterialButton btnButtonsFragmentThird;

    /**
     * A nested binding for the header part of the layout, typed as HeaderBindingBase so any
     * subclass of it fits.
     */
    public final HeaderBindingBase headerButtonsFragment;

    static {
        NONE = 0;
    }

    public BaseButtonsBinding(final Object component, final View root, final int localFieldCount, final MaterialButton btnButtonsFragmentFirst, final MaterialButton btnButtonsFragmentSecond, final MaterialButton btnButtonsFragmentThird, final MaterialButton btnFragInfo, final HeaderBindingBase headerButtonsFragment) {
        super(component, root, localFieldCount);
        this.btnButtonsFragmentFirst = btnButtonsFragmentFirst;
        this.btnButtonsFragmentSecond = btnButtonsFragmentSecond;
        this.btnButtonsFragmentThird = btnButtonsFragmentThird;
        this.headerButtonsFragment = headerButtonsFragment;
    }

    /**
     * Inflates R.layout.fragment_language_settings with a null DataBindingComponent. The generic
     * result is cast to BaseButtonsBinding, which throws ClassCastException unless that layout
     * binds to a subclass of this type.
     */
    public static BaseButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language_settings, root, attachToRoot, null);
    }
}
