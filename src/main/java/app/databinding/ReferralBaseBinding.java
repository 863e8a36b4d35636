/*
 * Holds typed references to the referral layout's continue, info and skip buttons, a formatted
 * phone input and a header view, and offers inflate to build a binding for
 * R.layout.fragment_referral. ReferralBinding finds the views and passes them to the constructor
 * in its parameter order.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ReferralBaseBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnContinue;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnHeaderInfo;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnHeaderSkip;
    @NonNull
    public final af.hesab.app.view.custom.formatEditText.FormattedEditText tieReferralPhone;
    @NonNull
    public final android.view.View vHeader;

    /**
     * Nine views are taken by position; the three buttons share a type, so swapped arguments still
     * compile and only show up at run time.
     */
    public ReferralBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton btnContinue
        , com.google.android.material.button.MaterialButton btnHeaderInfo
        , com.google.android.material.button.MaterialButton btnHeaderSkip
        , androidx.appcompat.widget.AppCompatImageView ivReferralHeaderIcon
        , af.hesab.app.view.custom.formatEditText.FormattedEditText tieReferralPhone
        , com.google.android.material.textfield.TextInputLayout tilReferralPhone
        , com.google.android.material.textview.MaterialTextView tvPhoneHint
        , android.view.View vReferralHeader
        , androidx.appcompat.widget.AppCompatImageView vReferralHeaderBottomDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnContinue = btnContinue;
        this.btnHeaderInfo = btnHeaderInfo;
        this.btnHeaderSkip = btnHeaderSkip;
        this.tieReferralPhone = tieReferralPhone;
        // vHeader is set from the vReferralHeader argument, which is slot 1 in ReferralBinding.
        this.vHeader = vReferralHeader;
    }

    /**
     * Inflates fragment_referral through ViewDataBinding.inflateInternal with no binding
     * component. The result is cast to ReferralBaseBinding, so another binding type for that
     * layout throws ClassCastException.
     */
    public static ReferralBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_referral, root, attachToRoot, null);
    }
}
