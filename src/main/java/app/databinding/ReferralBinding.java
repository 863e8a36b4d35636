/*
 * Binds the referral layout to ReferralBaseBinding's fields. mapBindings fills ten slots, with the
 * root at 0 and the nine ids at 1 to 9, and the private constructor casts them in the base
 * constructor's parameter order. The three flag methods share dirtyFlags under the instance lock,
 * and with nothing bound, a rebind just clears it.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReferralBinding extends ReferralBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vReferralHeader, 1);
        sViewsWithIds.put(R.id.btnReferralHeaderSkipBtn, 2);
        sViewsWithIds.put(R.id.btnReferralHeaderInfo, 3);
        sViewsWithIds.put(R.id.ivReferralHeaderIcon, 4);
        sViewsWithIds.put(R.id.vReferralHeaderBottomDivider, 5);
        sViewsWithIds.put(R.id.tvPhoneHint, 6);
        sViewsWithIds.put(R.id.tilReferralPhone, 7);
        sViewsWithIds.put(R.id.tieReferralPhone, 8);
        sViewsWithIds.put(R.id.btnReferralContinue, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReferralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine ids, with the highest slot at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: continue is slot 9, info is slot 3 and skip is slot 2, followed by the icon at
        // 4, the phone field at 8, its layout at 7, the hint at 6, the header at 1 and the divider
        // at 5. Slot 8 must be a FormattedEditText or the cast throws.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (af.hesab.app.view.custom.formatEditText.FormattedEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Schedules the pending bindings to run later rather than now.
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, when invalidateAll leaves 1, until executeBindings stores 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
