/*
 * Holds typed references to the views of a screen with a wallet dropdown, an amount field, a
 * proceed button, a toolbar, a title and a line view, so callers reach them without looking them
 * up by id. A concrete subclass finds the views in an inflated layout and passes them to the
 * constructor, which stores them in final fields that never change afterwards.
 */
package app.databinding;

import af.hesab.app.view.custom.CurrencyEditText;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AirtimeBinding extends ViewDataBinding {

    public final MaterialAutoCompleteTextView walletSelector;
    public final MaterialButton proceedButton;
    public final ConstraintLayout container;
    public final MaterialToolbar toolbar;
    public final CurrencyEditText amountInput;
    public final TextInputLayout amountLayout;
    public final MaterialTextView titleView;
    /**
     * Filled from the paymentFragBlueLine argument, so the field and parameter names differ.
     */
    public final View blueLine;

    public static final int sLayoutVersion = 0;

    /**
     * The ViewDataBinding base is initialised first with the component, root and local field
     * count. The view arguments are positional: the subclass supplies them from slots of its
     * bindings array, so reordering parameters here means reordering the casts there.
     */
    public AirtimeBinding(Object bindingComponent,
                          View root,
                          int localFieldCount,
                          MaterialAutoCompleteTextView walletSelector,
                          MaterialButton proceedButton,
                          ConstraintLayout container,
                          MaterialToolbar toolbar,
                          CurrencyEditText amountInput,
                          TextInputLayout amountLayout,
                          TextInputLayout walletSelectorLayout,
                          MaterialTextView titleView,
                          View paymentFragBlueLine) {
        super(bindingComponent, root, localFieldCount);
        this.walletSelector = walletSelector;
        this.proceedButton = proceedButton;
        this.container = container;
        this.toolbar = toolbar;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.titleView = titleView;
        this.blueLine = paymentFragBlueLine;
    }
}
