/*
 * Finds the confirmation dialog's views by id and passes them to the CardOtpBinding superclass,
 * keeping only the root LinearLayout here. The layout binds no variables, so the dirty flag is
 * only a marker. invalidateAll sets it and schedules a pass, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.creditCardView.views.CardInputView;
import af.hesab.app.view.custom.otpTextView.OtpView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ConfirmDialogBinding extends CardOtpBinding {

    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Seven ids map to slots 1 to 7 of an eight-slot array. Slot 0 is the root, which
        // mapBindings finds by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvConfirmDialogTitle, 1);
        sViewsWithIds.put(R.id.tvConfirmDialogSubtitle, 2);
        sViewsWithIds.put(R.id.tilConfirmDialogPin, 3);
        sViewsWithIds.put(R.id.civConfirmDialogBankDetails, 4);
        sViewsWithIds.put(R.id.btnConfirmDialogBack, 5);
        sViewsWithIds.put(R.id.btnConfirmDialogNext, 6);
        sViewsWithIds.put(R.id.pbConfirmPaymentLoading, 7);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by their binding tags
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives these slots in order: 5 and 6 (the back and next buttons), 4
        // (card input), 7 (progress bar), 3 (the pin view, cast to OtpView), 2 (subtitle) and 1
        // (title).
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6]
                , (CardInputView) bindings[4]
                , (ProgressBar) bindings[7]
                , (OtpView) bindings[3]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this binding.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
