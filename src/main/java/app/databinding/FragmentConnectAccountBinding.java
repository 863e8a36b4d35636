/*
 * Binds the connect-account layout. A NestedScrollView root holds a LinearLayout, which contains
 * the included header, the included available-accounts item, the card input, the cardholder-name
 * field, the AFN/USD currency radio group, the default checkbox and the go button. The public
 * constructor has mapBindings collect twelve views into an array by slot, and the private
 * constructor casts each slot into a superclass field. No layout variables are bound here:
 * executeBindings only clears dirtyFlags and runs the two included bindings. invalidateAll and
 * hasPendingBindings also reach into both includes.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.creditCardView.views.CardInputView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentConnectAccountBinding extends AddCardBinding {
    /**
     * Slot 1, the content LinearLayout, contains the two includes, which land in slots 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the bindings array; the ids cover slots 4 to 11.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Zero means nothing is pending and any other value means a rebind is due; it is read and
     * written under synchronized(this).
     */
    public long dirtyFlags;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;

    static {
        // The 12 slots are: 0 the root, 1 the content layout, 2 and 3 the includes, and 4 to 11
        // the views with ids. The same count goes to mapBindings.
        ViewDataBinding.IncludedLayouts includes2 = new ViewDataBinding.IncludedLayouts(12);
        includes = includes2;
        // Names, slot indices and layout ids are parallel arrays, so entry 0 pairs include_header
        // with slot 2 and entry 1 pairs item_available_accounts with slot 3.
        includes2.setIncludes(1, new String[]{"include_header", "item_available_accounts"}, new int[]{2, 3}, new int[]{R.layout.include_header, R.layout.item_available_accounts});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.civConnectAccountCardDetails, 4);
        viewsWithIds.put(R.id.tilConnectAccountCardHolderName, 5);
        viewsWithIds.put(R.id.tieConnectAccountCardHolderName, 6);
        viewsWithIds.put(R.id.rgConnectAccountCurrency, 7);
        viewsWithIds.put(R.id.rbConnectAccountCurrencyAFN, 8);
        viewsWithIds.put(R.id.rbConnectAccountCurrencyUSD, 9);
        viewsWithIds.put(R.id.cbConnectAccountDefault, 10);
        viewsWithIds.put(R.id.btnConnectAccountGo, 11);
    }

    public FragmentConnectAccountBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns the filled Object[12] that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private FragmentConnectAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count passed to ViewDataBinding. The superclass takes views in its
        // own parameter order, not slot order: the button from slot 11 comes first and the name
        // layout from slot 5 comes last.
        super(bindingComponent, root, 2, (MaterialButton) bindings[11], (MaterialCheckBox) bindings[10], (CardInputView) bindings[4], (HeaderBindingBase) bindings[2], (BaseBankItemBinding) bindings[3], (MaterialRadioButton) bindings[8], (MaterialRadioButton) bindings[9], (RadioGroup) bindings[7], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5]);
        // -1 marks every bit as pending until invalidateAll below replaces it with 4.
        this.dirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.includeHeader;
        if (viewDataBinding != null) {
            // Links each included binding back to this one. Both are null-checked here, but executeBindings(),
            // hasPendingBindings() and invalidateAll() call them without a check.
            viewDataBinding.mContainingBinding = this;
        }
        ViewDataBinding viewDataBinding2 = this.availableAccounts;
        if (viewDataBinding2 != null) {
            viewDataBinding2.mContainingBinding = this;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Marks this binding and both includes dirty and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change that arrives meanwhile sets
            // new bits and causes another pass.
            this.dirtyFlags = 0;
        }
        this.includeHeader.executePendingBindings();
        this.availableAccounts.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; the header, then the accounts item, decide only when those
        // flags are zero.
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        }
        return this.availableAccounts.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than or'd, so earlier bits are replaced by the single
            // full-refresh bit.
            this.dirtyFlags = 4;
        }
        this.includeHeader.invalidateAll();
        this.availableAccounts.invalidateAll();
        // Schedules executeBindings; both includes were invalidated just above, so they refresh in
        // the same pass.
        this.requestRebind();
    }
}
