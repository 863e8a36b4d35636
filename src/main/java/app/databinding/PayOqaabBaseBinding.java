/*
 * Exposes the views of the fragment_pay_oqaab_bill layout that callers use, including its
 * MotionLayout root and the binding of an included subscriptions layout. Subclasses find every
 * view in the layout and pass it positionally to the constructor. The static inflate method
 * creates the binding for that layout.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class PayOqaabBaseBinding extends ViewDataBinding {
    public final MaterialAutoCompleteTextView walletSelector;
    public final MaterialButton infoButton;
    public final MaterialButton payButton;
    public final MaterialButton searchButton;
    /**
     * This is the binding of an included layout, not a view. The owning subclass sets its
     * containing binding and invalidates and flushes it together with its own state.
     */
    public final SubscriptionItemBinding subscriptionsBinding;
    public final MotionLayout motionLayout;
    public final RecyclerView subscriptionsRecycler;
    public final MaterialToolbar actionBar;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchLayout;
    public final View blueLine;

    /**
     * Parameters are positional, and several same-typed pairs sit next to each other (two Group,
     * two TextInputLayout, two MaterialTextView, three MaterialButton). A subclass that swaps them
     * still compiles, so each subclass must keep this exact order.
     */
    public PayOqaabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialAutoCompleteTextView walletSelector, MaterialButton infoButton, MaterialButton payButton,
                                  MaterialButton searchButton, Group phoneInputsGroup, Group walletAndPayGroup,
                                  SubscriptionItemBinding subscriptionsBinding, MotionLayout motionLayout, ProgressBar searchLoadingBar,
                                  RecyclerView subscriptionsRecycler, MaterialToolbar actionBar, TextInputEditText searchInput,
                                  TextInputLayout searchLayout, TextInputLayout walletInputLayout, MaterialTextView searchTitleView,
                                  MaterialTextView titleView, View blueLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.walletSelector = walletSelector;
        this.infoButton = infoButton;
        this.payButton = payButton;
        this.searchButton = searchButton;
        this.subscriptionsBinding = subscriptionsBinding;
        this.motionLayout = motionLayout;
        this.subscriptionsRecycler = subscriptionsRecycler;
        this.actionBar = actionBar;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.blueLine = blueLine;
    }

    public static final int layoutId = 0;

    /**
     * Inflates R.layout.fragment_pay_oqaab_bill through the data binding library with no binding
     * component, and returns the binding the library creates for that layout as this base type.
     */
    public static PayOqaabBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_oqaab_bill, root, attachToRoot, null);
    }
}
