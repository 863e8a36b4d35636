/*
 * Exposes the views of the fragment_tag_bills layout that callers need, including its root
 * ConstraintLayout, the subscriptions RecyclerView and the toolbar. Subclasses pass every view
 * found in the layout to the constructor in its parameter order. The static inflate method creates
 * the binding for that layout.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class PayInternetBaseBinding extends ViewDataBinding {
    public final MaterialButton infoButton;
    public final ConstraintLayout rootContainer;
    public final RecyclerView subscriptionsRecycler;
    public final MaterialToolbar actionBar;
    public final MaterialTextView titleView;
    public final View blueLine;

    /**
     * Parameters are positional, and TextInputEditText and TextInputLayout sit next to each other,
     * so a subclass must keep this order for the fields to hold the right views.
     */
    public PayInternetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout, MaterialButton infoButton, ConstraintLayout rootContainer, RecyclerView subscriptionsRecycler
            , MaterialToolbar actionBar, TextInputEditText searchInput, TextInputLayout searchInputLayout
            , MaterialTextView titleView, View blueLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoButton = infoButton;
        this.rootContainer = rootContainer;
        this.subscriptionsRecycler = subscriptionsRecycler;
        this.actionBar = actionBar;
        this.titleView = titleView;
        this.blueLine = blueLine;
    }

    public static final int layoutId = 0;

    /**
     * Inflates R.layout.fragment_tag_bills through the data binding library with no binding
     * component, and returns the binding the library creates for that layout as this base type.
     */
    public static PayInternetBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tag_bills, root, attachToRoot, null);
    }
}
