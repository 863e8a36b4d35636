/*
 * Abstract binding base for a PIN confirmation dialog. Of the views its constructor receives, it
 * keeps only the OtpView; the title, subtitle and back button are accepted but not stored.
 */
package app.databinding;

import af.hesab.app.view.custom.otpTextView.OtpView;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseOtpDialogBinding
        extends ViewDataBinding {
    
    public static final int NONE;
    
    /**
     * Final, so it refers to the same OtpView for the binding's lifetime.
     */
    public final OtpView tilConfirmDialogPin;
    
    static {
        NONE = 0;
    }
    
    public BaseOtpDialogBinding(final Object component, final View root, final int localFieldCount, final MaterialButton btnConfirmDialogBack, final OtpView tilConfirmDialogPin, final MaterialTextView tvConfirmDialogSubtitle, final MaterialTextView tvConfirmDialogTitle) {
        super(component, root, localFieldCount);
        this.tilConfirmDialogPin = tilConfirmDialogPin;
    }

}
