/*
 * Wires the security settings layout into SettingsFragmentBinding. Static tables define eight
 * slots: 0 is the root LinearLayout, 1 the included header and 2 to 7 six buttons found by id. The
 * constructor links the header back to itself, clears the root's tag, stores itself on the root
 * and calls invalidateAll. Rebinding uses one dirty-flag word under synchronized (this):
 * invalidateAll sets 2 and forwards to the header, hasPendingBindings checks the flag and then the
 * header, and executeBindings clears the flag and flushes the header.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets it
     * to 2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Sized 8 to match the slot count given to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        // Registers the include tagged include_header under parent slot 0, the root, at slot 1
        // with layout R.layout.include_header.
        includedLayouts.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Buttons take slots 2 to 7, after the root at 0 and the header at 1.
        sparseIntArray.put(R.id.btnSettingsFragNotifications, 2);
        sViewsWithIds.put(R.id.btnSecuritySettingsPhoneNumber, 3);
        sViewsWithIds.put(R.id.btnSecuritySettingsEmail, 4);
        sViewsWithIds.put(R.id.btnSecuritySettingsSecondaryEmail, 5);
        sViewsWithIds.put(R.id.btnSecuritySettingsChangePass, 6);
        sViewsWithIds.put(R.id.btnSecuritySettingsDeActive, 7);
    }

    public SettingsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Both tables are passed, so mapBindings fills the root, the header include and six
        // id-mapped buttons into eight slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes local field count 1. Slots 6, 7, 4, 3, 5 and 2 feed the six button parameters in
        // order, and slot 1 feeds the header.
        super(bindingComponent, root, 1, (MaterialButton) bindings[6], (MaterialButton) bindings[7], (MaterialButton) bindings[4], (MaterialButton) bindings[3], (MaterialButton) bindings[5], (MaterialButton) bindings[2], (HeaderBindingBase) bindings[1]);
        // Mark this binding as the container of the included header binding.
        ViewDataBinding header = this.includeHeader;
        if (header != null) {
            // Once set, mContainingBinding makes a rebind request from the header go through this
            // binding. The null check skips a missing include.
            header.mContainingBinding = this;
        }
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the root's plain tag once mapping is done. The keyed tag stored on root next is
        // kept separately.
        linearLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Must follow the super call, because invalidateAll dereferences includeHeader.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Cleared under the lock before the header flush, so an invalidation that arrives during
        // the flush is kept for the next pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Lets the header push its own pending values in the same pass.
        this.includeHeader.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flag is zero. A pending header makes the whole
        // binding pending.
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A full rebind sets 2 and is forwarded to the header before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Marks the header dirty too, so the next executeBindings rebinds it through
        // executePendingBindings.
        this.includeHeader.invalidateAll();
        requestRebind();
    }
}
