/*
 * Concrete binding for the add-money layout. It resolves every view once through mapBindings and
 * casts each one by slot index into the parent's fields. It then marks itself as the containing
 * binding of the included header and tracks pending work in one dirty-flag word. No model variable
 * is bound, so invalidateAll, hasPendingBindings and executeBindings only manage that word and
 * forward each call to the header binding. The constructor has to finish assigning fields before
 * it calls invalidateAll, because that method reaches into includedHeader.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddApsMoneyBindingImpl extends AddApsMoneyBinding  {

    /**
     * Describes one include: slot 1, the inner LinearLayout, holds the include_header layout, and
     * that layout's binding is stored in slot 2. The size 10 matches the total slot count.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    static {
        sIncludes.setIncludes(1, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        // Maps view ids to slots 3 to 9 so mapBindings can place views that have ids but no bound
        // expressions. Slots 0 and 1 are the root FrameLayout and the inner LinearLayout, and they
        // need no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilPaymentFragWalletSelector, 3);
        sViewsWithIds.put(R.id.atvAirtimeFragWalletSelector, 4);
        sViewsWithIds.put(R.id.tilAddApsMoneyWalletAccount, 5);
        sViewsWithIds.put(R.id.tieAddApsMoneyWalletAccount, 6);
        sViewsWithIds.put(R.id.tilAddApsMoneyAmount, 7);
        sViewsWithIds.put(R.id.tieAddApsMoneyAmount, 8);
        sViewsWithIds.put(R.id.btnAddApsMoney, 9);
    }

    /**
     * mapBindings walks the tree under root once and returns a 10-element array indexed by the
     * slot numbers registered in the static block.
     */
    public AddApsMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices here must agree with sViewsWithIds and sIncludes. For example, slot 4 is the
     * view with id atvAirtimeFragWalletSelector and becomes walletSelector, and slot 2 is the
     * header binding.
     */
    private AddApsMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (HeaderBindingBase) bindings[2]
            , (af.hesab.app.view.custom.CurrencyEditText) bindings[8]
            , (af.hesab.app.view.custom.formatEditText.FormattedEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // the included header is contained in this binding
        ViewDataBinding header = this.includedHeader;
        // With mContainingBinding set, ViewDataBinding routes the header's rebind requests through
        // this binding instead of letting the header schedule its own pass.
        if (header != null) {
            header.mContainingBinding = this;
        }
        // Slot 0 is the root and slot 1 its inner container; their plain tags are cleared so
        // getTag() returns null afterwards.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The R.id.dataBinding tag lets DataBindingUtil.getBinding(root) find this instance later.
        root.setTag(R.id.dataBinding, this);
        // Must follow the super call, since invalidateAll() dereferences includedHeader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value with the single
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well means the next pass here also makes the header rewrite
        // its own views.
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding's flag word is nonzero or while the header still has work of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
                return true;
            }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // The word is cleared under the lock before the header runs, so an invalidateAll that
            // arrives after this point is kept for the next pass.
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
