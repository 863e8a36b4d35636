/*
 * Abstract binding for the card OTP layout. It holds the confirm and cancel buttons, the card
 * input, the progress bar, the OTP view and the title and subtitle texts. The constructor stores
 * the seven views a concrete subclass supplies in final public fields. This class offers no
 * inflate method and no bound variable.
 */
package app.databinding;

import af.hesab.app.view.custom.creditCardView.views.CardInputView;
import af.hesab.app.view.custom.otpTextView.OtpView;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardOtpBinding extends ViewDataBinding {
    public static final int schemaVersion = 0;

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final CardInputView cardInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final OtpView otpView;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Both pairs of MaterialButton and MaterialTextView share a type, so a caller that swaps
     * arguments within a pair still compiles but binds each field to the other view.
     */
    public CardOtpBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton confirmButton, MaterialButton cancelButton,
            CardInputView cardInput, ProgressBar progressBar, OtpView otpView,
            MaterialTextView titleText, MaterialTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.cardInput = cardInput;
        this.progressBar = progressBar;
        this.otpView = otpView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
