/*
 * Holds the account-creation form's views for callers: the submit button, the bindings of the
 * included header and accounts layouts, the gender radio group and the text inputs. A subclass
 * finds every view in the layout and passes it to the constructor, which assigns the fields. The
 * fields are final, so the set of views is fixed once the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CreateAccountBaseBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final HeaderBindingBase headerBinding;
    /**
     * This is the binding of an included layout, not a view; the owning subclass invalidates it
     * and flushes its pending bindings along with its own.
     */
    public final BaseBankItemBinding accountsBinding;
    public final RadioGroup genderGroup;
    public final TextInputEditText dateOfBirthInput;
    public final TextInputEditText fatherNameInput;
    public final TextInputEditText accountNameInput;
    public final TextInputEditText accountNumberInput;
    public final TextInputEditText tazkeraNumberInput;

    /**
     * Parameters are positional. The same-typed neighbours (two radio buttons, five
     * TextInputEditText and five TextInputLayout) would also compile in the wrong order, so each
     * subclass must pass them in exactly this sequence or the fields would point at the wrong
     * inputs.
     */
    public CreateAccountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton submitButton, HeaderBindingBase headerBinding, BaseBankItemBinding accountsBinding,
                                       MaterialRadioButton femaleRadio, MaterialRadioButton maleRadio, RadioGroup genderGroup
            , TextInputEditText dateOfBirthInput, TextInputEditText fatherNameInput, TextInputEditText accountNameInput
            , TextInputEditText accountNumberInput, TextInputEditText tazkeraNumberInput, TextInputLayout dateOfBirthLayout,
                                       TextInputLayout fatherNameLayout, TextInputLayout accountNameLayout, TextInputLayout accountNumberLayout
            , TextInputLayout tazkeraNumberLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.headerBinding = headerBinding;
        this.accountsBinding = accountsBinding;
        this.genderGroup = genderGroup;
        this.dateOfBirthInput = dateOfBirthInput;
        this.fatherNameInput = fatherNameInput;
        this.accountNameInput = accountNameInput;
        this.accountNumberInput = accountNumberInput;
        this.tazkeraNumberInput = tazkeraNumberInput;
    }

    public static final int layoutId = 0;
}
