/*
 * Concrete binding for the bill payment layout. It maps eleven slots, stores the header binding
 * and form views in the parent, and marks itself as the header's containing binding. The dirty
 * word has no variables behind it. invalidateAll, hasPendingBindings and executeBindings keep that
 * word and forward the same call to the header. invalidateAll must run only after the super call,
 * because it dereferences includedHeader.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PayBillsBindingImpl extends PayBillsBinding  {

    /**
     * Eleven slots: 0 is the root LinearLayout, 1 the header binding, and 2 to 10 the views listed
     * in sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        // The include sits in the root at slot 0, and the header's binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // Each text-input layout is followed by its inner field: wallet 2 and 3, number 4 and 5,
        // customer name 6 and 7, amount 8 and 9, then the pay button at 10.
        sViewsWithIds.put(R.id.tilPayBillsWalletSelector, 2);
        sViewsWithIds.put(R.id.atvPayBillsWalletSelector, 3);
        sViewsWithIds.put(R.id.tilPayBillsBrishnaNumber, 4);
        sViewsWithIds.put(R.id.atvPayBillsBrishnaNumber, 5);
        sViewsWithIds.put(R.id.tilPayBillsBrishnaCustomerName, 6);
        sViewsWithIds.put(R.id.tiePayBillsBrishnaCustomerName, 7);
        sViewsWithIds.put(R.id.tilPayBillsBrishnaAmount, 8);
        sViewsWithIds.put(R.id.tiePayBillsBrishnaAmount, 9);
        sViewsWithIds.put(R.id.btnPayBillsPay, 10);
    }

    public PayBillsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's order: slot 5 becomes brishnaNumberSelector, slot
     * 3 walletSelector, slot 10 payButton and slot 1 includedHeader.
     */
    private PayBillsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (HeaderBindingBase) bindings[1]
            , (af.hesab.app.view.custom.CurrencyEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // the included header is contained in this binding
        ViewDataBinding header = this.includedHeader;
        // Linking the header here sends its rebind requests through this binding.
        if (header != null) {
            header.mContainingBinding = this;
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The R.id.dataBinding tag lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        // Must follow the super call, since invalidateAll() dereferences includedHeader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial word with 0x2.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so both bindings rewrite their views on the next pass.
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the header has any, even when this word is zero.
        if (this.includedHeader.hasPendingBindings()) {
                return true;
            }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the header runs, so an invalidation arriving during the header's pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        // The header's executePendingBindings() runs on every call, whatever this binding's own flags were.
        this.includedHeader.executePendingBindings();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
