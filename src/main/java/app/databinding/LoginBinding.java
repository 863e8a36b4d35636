/*
 * Binds the login layout to LoginBaseBinding's fields. mapBindings fills a 22-slot array, with the
 * root at slot 0 and the 21 ids of sViewsWithIds at slots 1 to 21, and the private constructor
 * casts the slots in the base constructor's parameter order. The three flag methods share
 * dirtyFlags under the instance lock, and because no view values are bound, a rebind only clears
 * the flag.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginBinding extends LoginBaseBinding {

    /**
     * Slots 1 to 21 hold one id each; a changed slot number must be matched by the bindings index
     * in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clLogin, 1);
        sViewsWithIds.put(R.id.vLoginHeader, 2);
        sViewsWithIds.put(R.id.btnLoginHeaderLangBtn, 3);
        sViewsWithIds.put(R.id.btnLoginHeaderInfo, 4);
        sViewsWithIds.put(R.id.ivLoginHeaderIcon, 5);
        sViewsWithIds.put(R.id.vLoginHeaderBottomDivider, 6);
        sViewsWithIds.put(R.id.tilLoginCountry, 7);
        sViewsWithIds.put(R.id.tieLoginCountry, 8);
        sViewsWithIds.put(R.id.ccpLoginCountryPicker, 9);
        sViewsWithIds.put(R.id.tilLoginPhone, 10);
        sViewsWithIds.put(R.id.tieLoginPhone, 11);
        sViewsWithIds.put(R.id.tvLoginHint, 12);
        sViewsWithIds.put(R.id.cbLoginPrivacyAgreement, 13);
        sViewsWithIds.put(R.id.btnLoginContinue, 14);
        sViewsWithIds.put(R.id.clLoginConfirm, 15);
        sViewsWithIds.put(R.id.tbLoginConfirmActionBar, 16);
        sViewsWithIds.put(R.id.btnLoginConfirmHeaderInfo, 17);
        sViewsWithIds.put(R.id.tvConfirmOtpHeadText, 18);
        sViewsWithIds.put(R.id.otpLoginConfirmOtpView, 19);
        sViewsWithIds.put(R.id.lLoginConfirmKeyboard, 20);
        sViewsWithIds.put(R.id.btnLoginConfirmResend, 21);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 ids; a count below 22 would leave no room for slot 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: the first three arguments are slots 17, 21 and 14, the confirm header info,
        // resend and continue buttons. Slots 1 and 15 are the two ConstraintLayouts, and slot 2
        // goes next to last as a plain View. Each cast throws ClassCastException if the layout
        // holds another type under that id.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[21]
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[13]
                , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (af.hesab.app.view.custom.HesabKeyBoard) bindings[20]
                , (af.hesab.app.view.custom.otpTextView.OtpView) bindings[19]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the tag mapBindings used to place the root at slot 0.
        this.rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the all-ones value the field starts with, so after construction the
                // flag is 1 and hasPendingBindings returns true.
                dirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view property is bound, so resetting the flag to 0 is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
