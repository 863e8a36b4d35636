/*
 * Keeps the views a form screen works with: a primary and a secondary button and three text
 * inputs. A subclass finds the views in its layout and passes them positionally to the
 * constructor, which stores the buttons and the inputs as final fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormInputBaseBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;

    /**
     * Three runs of same-typed parameters sit side by side, so a subclass must keep this exact
     * order. The values stored in firstInput, secondInput and thirdInput are the second group of
     * three TextInputEditText arguments.
     */
    public FormInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton primaryButton, MaterialButton secondaryButton,
                                   TextInputEditText firstInputEdit, TextInputEditText secondInputEdit, TextInputEditText thirdInputEdit,
                                   TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput
            , TextInputLayout firstLayout, LinearLayout linearLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout,
                                   TextInputLayout fourthLayout, TextInputLayout fifthLayout, TextInputLayout sixthLayout
            , MaterialTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    public static final int layoutId = 0;
}
