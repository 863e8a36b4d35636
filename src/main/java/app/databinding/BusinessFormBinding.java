/*
 * Holds typed references to the views of a form with three name inputs, an address input, a
 * selector, location and photo buttons, and a submit button, so callers can reach them without
 * looking them up by id. A subclass collects the views into an array and passes each one into the
 * constructor in a fixed parameter order. The constructor keeps eleven of them in public final
 * fields. No bindable variables are declared, so the class carries view references only.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BusinessFormBinding extends ViewDataBinding {
    /**
     * The subclass casts its array slots in exactly this parameter order. For example, the slot
     * mapped from tieBusNameEn, slot 6, arrives here and becomes englishNameInput. Swapping two
     * parameters of the same type would still compile but would wire the wrong view to a field.
     */
    public BusinessFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialAutoCompleteTextView atvBusinessSelector, MaterialButton btnPaymentFragInfo,
        MaterialButton btnSelectLocation, MaterialButton btnSelectPhotoInside,
        MaterialButton btnSelectPhotoStreet, MaterialButton btnSubmit, MaterialToolbar tbAirtimeFragActionBar,
        TextInputEditText tieBusAddress, TextInputEditText tieBusNameDr, TextInputEditText tieBusNameEn,
        TextInputEditText tieBusNamePs, TextInputLayout tilBusAddress,
        TextInputLayout tilBusNameDr, TextInputLayout tilBusNameEn, TextInputLayout tilBusNamePs,
        TextInputLayout tilBusinessSelector, MaterialTextView tvPaymentFragTitle,
        View vPaymentFragBlueLine) {
        // Hands the root view and the local field count to the data binding base class before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.businessSelector = atvBusinessSelector;
        this.selectLocationButton = btnSelectLocation;
        this.insidePhotoButton = btnSelectPhotoInside;
        this.streetPhotoButton = btnSelectPhotoStreet;
        this.submitButton = btnSubmit;
        this.toolbar = tbAirtimeFragActionBar;
        this.addressInput = tieBusAddress;
        this.dariNameInput = tieBusNameDr;
        this.englishNameInput = tieBusNameEn;
        this.pashtoNameInput = tieBusNamePs;
        this.blueLine = vPaymentFragBlueLine;
    }

    /**
     * Each final field is assigned once in the constructor, so a binding always points at the
     * views of the tree it was built from.
     */
    public final View blueLine;

    public final TextInputEditText addressInput;

    public final MaterialAutoCompleteTextView businessSelector;

    public final TextInputEditText dariNameInput;

    public final TextInputEditText englishNameInput;

    public final MaterialButton submitButton;

    public final MaterialButton insidePhotoButton;

    public final TextInputEditText pashtoNameInput;

    public final MaterialButton selectLocationButton;

    public final MaterialButton streetPhotoButton;

    public final MaterialToolbar toolbar;

    public static final int defaultValue = 0;
}
