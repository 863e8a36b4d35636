/*
 * Wires the card-swipe layout into SwipeCardBinding. A static id table puts eight views at slots 1
 * to 8, with the root ConstraintLayout at slot 0. The constructor casts those slots, keeps the
 * root in its own rootLayout field, clears the root's tag, stores itself on the root view and
 * calls invalidateAll. A single dirty flag drives rebinding: set to 1, reported by
 * hasPendingBindings, and cleared by executeBindings without writing to any view.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.FadingEdgeLayout;
import af.hesab.app.view.custom.otpTextView.OtpView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class SwipeCardBindingImpl extends SwipeCardBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = -1;
    /**
     * Slot 0 of the mapped array. The parent class has no field for it.
     */
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots start at 1 because slot 0 is kept for the root.
        sparseIntArray.put(R.id.tvSwipeCardStatus, 1);
        sViewsWithIds.put(R.id.btnSwipeCardBackButton, 2);
        sViewsWithIds.put(R.id.feSwipeCardAnimation, 3);
        sViewsWithIds.put(R.id.lottieSwipeCardAnimation, 4);
        sViewsWithIds.put(R.id.cvv2ViewSwipeCard, 5);
        sViewsWithIds.put(R.id.rgSwipeCardCurrency, 6);
        sViewsWithIds.put(R.id.rbAfnSwipeCard, 7);
        sViewsWithIds.put(R.id.rbUsdSwipeCard, 8);
    }

    public SwipeCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, one more than the highest id slot, 8. The null argument means there are no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SwipeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The casts must agree with the id table; for example, slot 5 is
        // cvv2ViewSwipeCard, which this call casts to OtpView.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (OtpView) bindings[5], (FadingEdgeLayout) bindings[3], (LottieAnimationView) bindings[4], (AppCompatRadioButton) bindings[7], (AppCompatRadioButton) bindings[8], (RadioGroup) bindings[6], (MaterialTextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the root's plain tag once mapping is done. The keyed tag stored on root next is
        // kept separately.
        constraintLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so rebinding starts only once every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, and requestRebind is then called outside it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock shared with invalidateAll and executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // No view receives values from this binding, so a pass only resets the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
