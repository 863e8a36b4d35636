/*
 * Builds the account-creation form binding from a 17-slot array. Slot 0 is the root LinearLayout,
 * slots 1 and 2 hold the bindings of the included header and available-accounts layouts, and slots
 * 3 to 16 hold views found by id. The form binds no variables of its own, so its dirty flag only
 * records that a pass is due. invalidateAll, hasPendingBindings and executeBindings each also act
 * on both included bindings, the header first and then the accounts binding.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CreateAccountBinding extends CreateAccountBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the form reports pending work until the constructor's invalidateAll
     * and the first pass reset it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 contains two includes: include_header goes to slot 1 and item_available_accounts
        // to slot 2, and mapBindings stores the bindings it creates for them in those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"include_header", "item_available_accounts"}, new int[]{1, 2}, new int[]{R.layout.include_header, R.layout.item_available_accounts});
        sViewsWithIds = new SparseIntArray();
        // Each id gets one slot, which the constructor reads back by index; for example,
        // tieCreateAccountDateOfBirth at 12 becomes dateOfBirthInput.
        sViewsWithIds.put(R.id.tilCreateAccountNumber, 3);
        sViewsWithIds.put(R.id.tieCreateAccountNumber, 4);
        sViewsWithIds.put(R.id.tilCreateAccountName, 5);
        sViewsWithIds.put(R.id.tieCreateAccountName, 6);
        sViewsWithIds.put(R.id.tilCreateAccountFatherName, 7);
        sViewsWithIds.put(R.id.tieCreateAccountFatherName, 8);
        sViewsWithIds.put(R.id.tilCreateAccountTazkeraNumber, 9);
        sViewsWithIds.put(R.id.tieCreateAccountTazkeraNumber, 10);
        sViewsWithIds.put(R.id.tilCreateAccountDateOfBirth, 11);
        sViewsWithIds.put(R.id.tieCreateAccountDateOfBirth, 12);
        sViewsWithIds.put(R.id.rgCreateAccountGender, 13);
        sViewsWithIds.put(R.id.rbCreateAccountGenderMale, 14);
        sViewsWithIds.put(R.id.rbCreateAccountGenderFemale, 15);
        sViewsWithIds.put(R.id.btnCreateAccountGo, 16);
    }

    public CreateAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by their binding tags
    private CreateAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match the id table above and the base constructor's order: 15 and 14 are
        // the female and male radio buttons, 12, 8, 6, 4 and 10 the five text inputs, and 11, 7,
        // 5, 3 and 9 their layouts.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[16]
                , (HeaderBindingBase) bindings[1]
                , (BaseBankItemBinding) bindings[2]
                , (MaterialRadioButton) bindings[15]
                , (MaterialRadioButton) bindings[14]
                , (RadioGroup) bindings[13]
                , (TextInputEditText) bindings[12]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[9]
        );
        // Each included binding is pointed back at this one, so rebinds it requests are routed
        // through the form.
        if (this.headerBinding != null) {
            this.headerBinding.mContainingBinding = this;
        }
        if (this.accountsBinding != null) {
            this.accountsBinding.mContainingBinding = this;
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the form, and the checks
        // stop at the first true.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (accountsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marker only. The two calls below invalidate both included bindings, so a
            // full refresh of the form redraws them as well.
            mDirtyFlags = 4;
        }
        headerBinding.invalidateAll();
        accountsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The form has nothing to bind itself, so its pass flushes the header and then the
        // accounts binding.
        headerBinding.executePendingBindings();
        accountsBinding.executePendingBindings();
    }
}
