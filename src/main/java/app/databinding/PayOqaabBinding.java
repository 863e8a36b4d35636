/*
 * Builds the binding for the fragment_pay_oqaab_bill layout from a 17-slot array. Slot 0 is the
 * root MotionLayout, slot 1 the binding of the included item_oqaab_subscriptions layout, and slots
 * 2 to 16 views found by id. The layout binds no variables of its own, so its dirty flag only
 * marks a pass as due. invalidateAll, hasPendingBindings and executeBindings also act on the
 * included subscriptions binding, so a refresh of the screen reaches the included layout.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class PayOqaabBinding extends PayOqaabBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so pending work is reported until the constructor's invalidateAll and the
     * first pass reset the flag.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 contains one include, item_oqaab_subscriptions, and mapBindings stores the
        // binding it creates for it in slot 1. The table is sized for all 17 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"item_oqaab_subscriptions"}, new int[]{1}, new int[]{R.layout.item_oqaab_subscriptions});
        sViewsWithIds = new SparseIntArray();
        // Each id gets one slot, which the constructor reads back by index; for example,
        // atvPayOqaabWalletSelector at 13 becomes walletSelector and btnOqaabPay at 14 becomes
        // payButton.
        sViewsWithIds.put(R.id.tbPayOqaabFragActionBar, 2);
        sViewsWithIds.put(R.id.tvPayOqaabTitle, 3);
        sViewsWithIds.put(R.id.vPayOqaabBlueLine, 4);
        sViewsWithIds.put(R.id.btnFragInfo, 5);
        sViewsWithIds.put(R.id.tvPayOqaabSearchTitle, 6);
        sViewsWithIds.put(R.id.tilPayOqaabSearch, 7);
        sViewsWithIds.put(R.id.tiePayOqaabSearch, 8);
        sViewsWithIds.put(R.id.btnOqaabPaySearch, 9);
        sViewsWithIds.put(R.id.pbOqaabPaySearchLoading, 10);
        sViewsWithIds.put(R.id.rvPayOqaabSubscriptions, 11);
        sViewsWithIds.put(R.id.tilPayOqaabWalletSelector, 12);
        sViewsWithIds.put(R.id.atvPayOqaabWalletSelector, 13);
        sViewsWithIds.put(R.id.btnOqaabPay, 14);
        sViewsWithIds.put(R.id.groupPayOqaabPhoneInputs, 15);
        sViewsWithIds.put(R.id.groupPayOqaabWalletAndPay, 16);
    }

    public PayOqaabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by their binding tags
    private PayOqaabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match the id table and the base constructor's order: 15 and 16 are the two
        // groups, 8 and 7 the search input and its layout, 12 the wallet selector's layout, and 6
        // and 3 the search title and the title.
        super(bindingComponent, root, 1
                , (MaterialAutoCompleteTextView) bindings[13]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[14]
                , (MaterialButton) bindings[9]
                , (Group) bindings[15]
                , (Group) bindings[16]
                , (SubscriptionItemBinding) bindings[1]
                , (MotionLayout) bindings[0]
                , (ProgressBar) bindings[10]
                , (RecyclerView) bindings[11]
                , (MaterialToolbar) bindings[2]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[12]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[3]
                , (View) bindings[4]
        );
        // Points the included binding back at this one, so its rebind requests are routed through
        // this binding.
        if (this.subscriptionsBinding != null) {
            this.subscriptionsBinding.mContainingBinding = this;
        }
        // Clears the tag that mapBindings used to find the root MotionLayout.
        this.motionLayout.setTag(null);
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
        // Pending work in the included subscriptions binding counts as pending for this screen.
        if (subscriptionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marker only. The included binding is invalidated too, so a full refresh
            // redraws it.
            mDirtyFlags = 2;
        }
        subscriptionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This screen has nothing to bind itself, so its pass only flushes the included
        // subscriptions binding.
        subscriptionsBinding.executePendingBindings();
    }
}
