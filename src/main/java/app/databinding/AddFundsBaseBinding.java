/*
 * Holds the views of the fragment_add_money layout that callers use after inflation: the binding
 * of the included header and the accounts RecyclerView. Subclasses find the views in the layout
 * and pass them to the constructor in its parameter order. The static inflate method creates the
 * binding for that layout.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AddFundsBaseBinding extends ViewDataBinding {
    public final HeaderBindingBase headerBinding;
    public final RecyclerView accountsRecycler;

    public AddFundsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton aib, MaterialButton aps,
                                  MaterialButton stripe, HeaderBindingBase headerBinding, RecyclerView accountsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.accountsRecycler = accountsRecycler;
    }

    public static final int layoutId = 0;

    /**
     * Inflates R.layout.fragment_add_money through the data binding library with no binding
     * component, and returns the binding the library creates for that layout as this base type.
     */
    public static AddFundsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_money, root, attachToRoot, null);
    }
}
