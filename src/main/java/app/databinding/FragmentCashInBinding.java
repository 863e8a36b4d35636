/*
 * Binds the cash-in form: a toolbar with a title, a plain View and an info button, a wallet
 * selector, number and amount inputs in TextInputLayouts, and a proceed button. mapBindings fills
 * twelve slots, and the private constructor passes eleven of them to BaseAmountFragBinding's
 * constructor in its parameter order and keeps the root. dirtyFlags only tracks whether a rebind
 * is pending.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCashInBinding extends BaseAmountFragBinding {

    /**
     * Slots are given by this table alone; for example, R.id.tiePaymentFragAmount goes to slot 10
     * and R.id.btnProceedCashIn goes to slot 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tbFenneRenActionBar, 1);
        sViewsWithIds.put(R.id.tvFenneRenTitle, 2);
        sViewsWithIds.put(R.id.vFenneRenBlueLine, 3);
        sViewsWithIds.put(R.id.btnFragInfo, 4);
        sViewsWithIds.put(R.id.tilPaymentFragWalletSelector, 5);
        sViewsWithIds.put(R.id.atvAirtimeFragWalletSelector, 6);
        sViewsWithIds.put(R.id.tilPaymentFragNumber, 7);
        sViewsWithIds.put(R.id.tiePaymentFragNumber, 8);
        sViewsWithIds.put(R.id.tilPaymentFragAmount, 9);
        sViewsWithIds.put(R.id.tiePaymentFragAmount, 10);
        sViewsWithIds.put(R.id.btnProceedCashIn, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCashInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root at slot 0 and the eleven ids, whose highest slot is 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentCashInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: 6, 4, 11, 1, 10, 8, 9, 7, 5, 2, 3. Slot 10 must
        // be a CurrencyEditText and slot 8 a FormattedEditText, or the cast throws during
        // construction.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
                , (af.hesab.app.view.custom.CurrencyEditText) bindings[10]
                , (af.hesab.app.view.custom.formatEditText.FormattedEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the rebind ends here with the flag at 0.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
