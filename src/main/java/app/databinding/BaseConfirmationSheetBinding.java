/*
 * Abstract binding that holds the confirmation sheet's two buttons and two text views in final
 * public fields, set once by a subclass's constructor from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseConfirmationSheetBinding extends ViewDataBinding {
    /**
     * Parameters are stored by position, so a subclass must pass the negative, positive, message
     * and title views in this order.
     */
    public BaseConfirmationSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , final MaterialButton btnConfirmationSheetNegative, final MaterialButton btnConfirmationSheetPositive, final MaterialTextView tvConfirmationSheetMessage, final MaterialTextView tvConfirmationSheetTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = btnConfirmationSheetNegative;
        this.positiveButton = btnConfirmationSheetPositive;
        this.messageText = tvConfirmationSheetMessage;
        this.titleText = tvConfirmationSheetTitle;
    }

    public final MaterialButton negativeButton;

    public final MaterialButton positiveButton;

    public final MaterialTextView messageText;

    public final MaterialTextView titleText;

    public static final int layoutVersion = 0;
}
