/*
 * Concrete binding for the account-connection form. A static table lays out a 15-slot bindings
 * array, mapBindings fills it from the inflated tree, and the constructor hands the slots to the
 * base class and links the two included bindings back to this one. The header and the
 * available-account item each carry their own flags. invalidateAll, executeBindings and
 * hasPendingBindings therefore act on this binding first and then on both included ones, header
 * before accounts.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ConnectAccountBinding extends ConnectAccountBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Both includes sit in the root layout at slot 0: include_header goes to slot 1 and
        // item_available_accounts to slot 2. The name, slot and layout arrays must line up by
        // position.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0
                , new String[]{"include_header", "item_available_accounts"}
                , new int[]{1, 2}
                , new int[]{R.layout.include_header, R.layout.item_available_accounts});
        // Id-mapped views take slots 3 to 14, after the root and the two included bindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tilConnectAccountNumber, 3);
        viewIdMap.put(R.id.tieConnectAccountNumber, 4);
        viewIdMap.put(R.id.tilConnectAccountPIN, 5);
        viewIdMap.put(R.id.tieConnectAccountPIN, 6);
        viewIdMap.put(R.id.tilConnectAccountType, 7);
        viewIdMap.put(R.id.atvConnectAccountType, 8);
        viewIdMap.put(R.id.tilConnectAccountPassword, 9);
        viewIdMap.put(R.id.tieConnectAccountPassword, 10);
        viewIdMap.put(R.id.tilConnectAccountLoginID, 11);
        viewIdMap.put(R.id.tieConnectAccountLoginID, 12);
        viewIdMap.put(R.id.cbConnectAccountDefault, 13);
        viewIdMap.put(R.id.btnConnectAccountGo, 14);
    }

    public ConnectAccountBinding(final DataBindingComponent bindingComponent, final View root) {
        // 15 must match the size given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }

    private ConnectAccountBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 2 is the local field count. Each index must match viewIdMap: tieConnectAccountPIN is
        // mapped to 6, so bindings[6] becomes pinEditText.
        super(bindingComponent, root, 2
                , (MaterialAutoCompleteTextView) bindings[8]
                , (MaterialButton) bindings[14]
                , (MaterialCheckBox) bindings[13]
                , (HeaderBindingBase) bindings[1]
                , (BaseBankItemBinding) bindings[2]
                , (TextInputEditText) bindings[12]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[7]
        );
        // With mContainingBinding set, a rebind that an included binding requests is routed
        // through this one.
        final ViewDataBinding headerbinding = this.headerBinding;
        if (headerbinding != null) {
            headerbinding.mContainingBinding = this;
        }
        // The same link for the available-account binding.
        final ViewDataBinding accountsbinding = this.accountsBinding;
        if (accountsbinding != null) {
            accountsbinding.mContainingBinding = this;
        }
        // Slot 0 is the root layout, and clearing its tag removes the marker mapBindings used to
        // find it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass with this binding and both includes marked.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Local flags are cleared first, and then each included binding runs only its own pending
        // work.
        headerBinding.executePendingBindings();
        accountsBinding.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is this binding's own bit; both included bindings get invalidateAll() as well.
            dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        // Both includes are invalidated before requestRebind, so the scheduled pass finds all
        // three dirty.
        accountsBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock and the includes after it, header first. The first
        // pending one ends the search.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (accountsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
