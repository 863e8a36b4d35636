/*
 * Wires the connect-account layout into ConnectAccountBinding2. A static table defines twelve view
 * slots: 0 is the scroll view, 1 the inner linear layout, 2 and 3 the included header and accounts
 * layouts, and 4 to 11 views found by id. The constructor casts each slot into a field, links both
 * includes back to itself, tags the root and calls invalidateAll. Rebinding uses one dirty-flag
 * word guarded by synchronized (this). invalidateAll sets the flags and forwards to both includes,
 * hasPendingBindings checks the flags and then each include, and executeBindings clears the flags
 * and flushes both includes without setting any view value itself.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.creditCardView.views.CardInputView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ConnectAccountBindingImpl extends ConnectAccountBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView1;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 4.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final NestedScrollView mboundView0;

    static {
        // Sized 12 to match the slot count later passed to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        // Under parent slot 1, the includes tagged include_header and item_available_accounts get
        // slots 2 and 3 and the layouts in the same order. The three arrays must stay
        // index-aligned.
        includedLayouts.setIncludes(1, new String[]{"include_header", "item_available_accounts"}, new int[]{2, 3}, new int[]{R.layout.include_header, R.layout.item_available_accounts});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 4 to 11 are given by id. For example, btnConnectAccountGo at 11 is what the
        // constructor later casts to MaterialButton.
        sparseIntArray.put(R.id.civConnectAccountCardDetails, 4);
        sViewsWithIds.put(R.id.tilConnectAccountCardHolderName, 5);
        sViewsWithIds.put(R.id.tieConnectAccountCardHolderName, 6);
        sViewsWithIds.put(R.id.rgConnectAccountCurrency, 7);
        sViewsWithIds.put(R.id.rbConnectAccountCurrencyAFN, 8);
        sViewsWithIds.put(R.id.rbConnectAccountCurrencyUSD, 9);
        sViewsWithIds.put(R.id.cbConnectAccountDefault, 10);
        sViewsWithIds.put(R.id.btnConnectAccountGo, 11);
    }

    public ConnectAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 12-slot array from sIncludes and sViewsWithIds. The
        // count 12 is one more than the highest slot used, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ConnectAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes local field count 2 to the base. The casts fix which slot feeds each parameter,
        // so a slot change in the static tables must be mirrored here.
        super(bindingComponent, root, 2, (MaterialButton) bindings[11], (MaterialCheckBox) bindings[10], (CardInputView) bindings[4], (HeaderBindingBase) bindings[2], (BaseBankItemBinding) bindings[3], (MaterialRadioButton) bindings[8], (MaterialRadioButton) bindings[9], (RadioGroup) bindings[7], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5]);
        // Mark this binding as the container of the included bindings.
        ViewDataBinding header = this.includeHeader;
        // Once set, mContainingBinding makes a rebind request from the include go through this
        // binding. The null check skips a missing include.
        if (header != null) {
            header.mContainingBinding = this;
        }
        ViewDataBinding accounts = this.availableAccounts;
        if (accounts != null) {
            accounts.mContainingBinding = this;
        }
        // Slot 0 is the outer scroll view and slot 1 is the linear layout inside it. Neither is
        // exposed by the parent class.
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.mboundView0 = nestedScrollView;
        // Clears the plain tag on each bound container once mapping is done. The keyed tag set on
        // root below is stored separately.
        nestedScrollView.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag((Object) null);
        // Stores this binding under R.id.dataBinding on the root view, so code that has only the
        // root can get the binding back.
        root.setTag(R.id.dataBinding, this);
        // Must come last, because invalidateAll dereferences includeHeader and availableAccounts,
        // which are set only by the super call above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing happens under the lock before the includes flush. An invalidation that arrives
        // during the flush sets the flags again and is picked up on the next pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Flushes the header and then the accounts include, so their pending values reach their
        // views in this same pass.
        this.includeHeader.executePendingBindings();
        this.availableAccounts.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked only after this binding's own flags read zero. Either include
        // being pending makes the whole binding pending.
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        }
        if (this.availableAccounts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A full rebind sets 4 here and is pushed into both includes before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Marks both includes dirty, so the next executeBindings pass rebinds them through
        // executePendingBindings.
        this.includeHeader.invalidateAll();
        this.availableAccounts.invalidateAll();
        requestRebind();
    }
}
