/*
 * Concrete binding for the add-money form. A static table maps each view id to a slot in an
 * 11-entry bindings array, and the constructor fills that array with ViewDataBinding.mapBindings
 * and hands the slots to the base class. The included header is a nested binding, so every flag
 * operation here is passed on to it. invalidateAll marks both bindings, executeBindings runs the
 * header's pending work after clearing the local flags, and hasPendingBindings reports either one.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.creditCardView.views.CardInputView;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class AddAibMoneyBinding extends AddAibMoneyBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to this binding's own bit.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout contentLayout;
    public final LinearLayout formLayout;

    static {
        // The layout in slot 1 includes include_header, whose binding lands in slot 2. The 11 here
        // must equal the array size given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(1
                , new String[]{"include_header"}
                , new int[]{2}
                , new int[]{R.layout.include_header});
        // Slots 0 to 2 are taken by the two layouts and the header, so id-mapped views start at
        // slot 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tilAddAibMoneyWalletAccount, 3);
        viewIdMap.put(R.id.tieAddAibMoneyWalletAccount, 4);
        viewIdMap.put(R.id.tilAddAibMoneyAmount, 5);
        viewIdMap.put(R.id.tieAddAibMoneyAmount, 6);
        viewIdMap.put(R.id.tvAddAibMoneyAmountFees, 7);
        viewIdMap.put(R.id.tvAddAibMoneyAmountInUsd, 8);
        viewIdMap.put(R.id.civAddAibMoneyCardDetails, 9);
        viewIdMap.put(R.id.btnAddAibMoney, 10);
    }

    public AddAibMoneyBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree under root and returns the views and included bindings
        // at the slots given by includes and viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private AddAibMoneyBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 1 is the local field count. Each cast index must match viewIdMap: tieAddAibMoneyAmount
        // is put at slot 6, so bindings[6] becomes amountEditText.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[10]
                , (CardInputView) bindings[9]
                , (HeaderBindingBase) bindings[2]
                , (CurrencyEditText) bindings[6]
                , (FormattedEditText) bindings[4]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[3]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[8]
        );
        // With mContainingBinding set, a rebind the header requests is routed through this
        // binding.
        final ViewDataBinding headerbinding = this.headerBinding;
        if (headerbinding != null) {
            headerbinding.mContainingBinding = this;
        }
        this.contentLayout = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this layout in the tree.
        this.contentLayout.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Marks this binding and the header as pending and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Local flags are cleared before the header runs, so a change made during the header's
        // pass shows up as new pending work.
        headerBinding.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this binding's own pending bit; invalidateAll() is then called on the header so both are
            // marked.
            dirtyFlags = 0x2L;
        }
        // The header is invalidated before requestRebind, so the scheduled pass finds it dirty as
        // well.
        headerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock, because the header guards its own flags.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
