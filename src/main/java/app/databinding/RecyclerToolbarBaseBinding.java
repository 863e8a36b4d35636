/*
 * Abstract binding for a screen with a toolbar, a search input, a list and a confirm button. A
 * subclass passes the views, and the constructor keeps the button, the list, the toolbar, the
 * search input and the divider in final fields. The static inflate builds it from the
 * fragment_pay_bills layout through the data binding library.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RecyclerToolbarBaseBinding extends ViewDataBinding {
    /**
     * Views are taken by position, so a subclass must keep the declared order or the fields point
     * at the wrong views.
     */
    public RecyclerToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , final MaterialButton btnRecyclerToolbarConfirm, final RecyclerView rvRecyclerToolbarList, final MaterialToolbar tbRecyclerToolbar, final TextInputEditText tieRecyclerToolbarSearch, final TextInputLayout tilRecyclerToolbarSearch, final MaterialTextView tvRecyclerToolbarAccountLabel, final View vRecyclerToolbarDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = btnRecyclerToolbarConfirm;
        this.recyclerView = rvRecyclerToolbarList;
        this.toolbar = tbRecyclerToolbar;
        this.inputEditText = tieRecyclerToolbarSearch;
        this.dividerView = vRecyclerToolbarDivider;
    }

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public final TextInputEditText inputEditText;

    public final View dividerView;

    public static final int layoutVersion = 0;

    /**
     * Inflates with a null DataBindingComponent. attachToRoot decides whether the inflated view is
     * added to root.
     */
    public static RecyclerToolbarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_bills, root, attachToRoot, null);
    }
}
