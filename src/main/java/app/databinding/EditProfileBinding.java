/*
 * Holds typed references to a profile editing screen plus the Profile variable that fills it. The
 * screen has name, email and two phone inputs with their layouts, a gender radio group with two
 * radio buttons, an avatar image, update, info and secondary buttons, a toolbar, a title and a
 * line view. The constructor initialises the ViewDataBinding base, then stores the views in final
 * fields. setProfile is left abstract so the concrete binding can store the profile, mark it dirty
 * and rebind the views from it. inflate creates the binding from the edit profile settings layout.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import af.hesab.app.model.Profile;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class EditProfileBinding extends ViewDataBinding {

    public final MaterialButton updateButton;
    public final MaterialButton infoButton;
    public final MaterialButton secondaryButton;
    public final SimpleDraweeView avatarView;
    public final MaterialRadioButton maleRadio;
    public final MaterialRadioButton femaleRadio;
    public final RadioGroup genderGroup;
    public final MaterialToolbar toolbar;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText secPhoneInput;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final MaterialTextView titleView;
    public final View blueLine;

    /**
     * Read once per pass by the subclass's executeBindings. It may be null, in which case the
     * views get null text and 0 for gender and verified.
     */
    public Profile profile;

    public static final int sLayoutVersion = 0;

    /**
     * The base is initialised first. Every view argument is positional and comes from a cast of
     * one slot of the subclass's bindings array, so adding, removing or reordering a parameter
     * needs the same change at the call site.
     */
    public EditProfileBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              MaterialButton updateButton,
                              MaterialButton infoButton,
                              MaterialButton secondaryButton,
                              Guideline verticalGuideline,
                              SimpleDraweeView avatarView,
                              MaterialRadioButton maleRadio,
                              MaterialRadioButton femaleRadio,
                              RadioGroup genderGroup,
                              MaterialToolbar toolbar,
                              TextInputEditText firstNameInput,
                              TextInputEditText lastNameInput,
                              TextInputEditText emailInput,
                              TextInputEditText phoneInput,
                              TextInputEditText secPhoneInput,
                              TextInputLayout firstNameLayout,
                              TextInputLayout lastNameLayout,
                              TextInputLayout secPhoneLayout,
                              TextInputLayout emailLayout,
                              TextInputLayout phoneLayout,
                              MaterialTextView titleView,
                              View paymentFragBlueLine) {
        super(bindingComponent, root, localFieldCount);
        this.updateButton = updateButton;
        this.infoButton = infoButton;
        this.secondaryButton = secondaryButton;
        this.avatarView = avatarView;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.genderGroup = genderGroup;
        this.toolbar = toolbar;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.secPhoneInput = secPhoneInput;
        this.firstNameLayout = firstNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.titleView = titleView;
        this.blueLine = paymentFragBlueLine;
    }

    /**
     * Implementations store the value and request a rebind; the views change on the following
     * binding pass rather than inside this call.
     */
    public abstract void setProfile(Profile profile);

    /**
     * Passes a null binding component. With attachToRoot false, the caller adds the returned root
     * to a parent itself.
     */
    public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_profile_settings, root, attachToRoot, null);
    }
}
