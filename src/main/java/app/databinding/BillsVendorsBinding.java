/*
 * Holds typed references to a vendor listing screen: an info button, a vendor RecyclerView, a
 * toolbar, a search input, a title and a plain View named blueLine. inflate builds the binding by
 * inflating the store payment layout through ViewDataBinding.inflateInternal. The concrete
 * subclass hands the views it finds to this constructor, which stores them in final fields once.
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

public abstract class BillsVendorsBinding extends ViewDataBinding {

    public final MaterialButton infoButton;
    public final RecyclerView vendorsList;
    public final MaterialToolbar toolbar;
    public final TextInputEditText searchInput;
    public final MaterialTextView titleView;
    public final View blueLine;

    public static final int sLayoutVersion = 0;

    public BillsVendorsBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               MaterialButton infoButton,
                               RecyclerView vendorsList,
                               MaterialToolbar toolbar,
                               TextInputEditText searchInput,
                               TextInputLayout searchLayout,
                               MaterialTextView titleView,
                               View paymentFragBlueLine) {
        // The base is initialised before any field is assigned. Parameters are positional and are
        // filled from the subclass's bindings array, so their order has to stay in step with the
        // casts there.
        super(bindingComponent, root, localFieldCount);
        this.infoButton = infoButton;
        this.vendorsList = vendorsList;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.titleView = titleView;
        this.blueLine = paymentFragBlueLine;
    }

    /**
     * A null binding component is passed. When attachToRoot is false, the inflated root is not
     * added to root, and the caller has to attach it.
     */
    public static BillsVendorsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_store, root, attachToRoot, null);
    }
}
