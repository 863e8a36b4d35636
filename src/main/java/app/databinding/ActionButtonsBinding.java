/*
 * Holds typed references to five material buttons and an included header binding, so callers reach
 * these views without looking them up. The abstract constructor only stores the views a subclass
 * passes in, after handing the root and local field count to the data binding base. inflate builds
 * an instance from the layout R.layout.fragment_settings through ViewDataBinding.inflateInternal,
 * with no binding component.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    @NonNull
    public final MaterialButton btnMainFragActionsFirst;
    @NonNull
    public final MaterialButton btnMainFragActionsSecond;
    @NonNull
    public final MaterialButton btnMainFragActionsThird;
    @NonNull
    public final MaterialButton btnMainFragActionsFourth;
    @NonNull
    public final MaterialButton btnMainFragActionsFifth;
    @NonNull
    public final HeaderBindingBase includeHeader;
    public ActionButtonsBinding(Object _bindingComponent,
                                   View _root, int _localFieldCount, MaterialButton btnMainFragActionsFirst,
                                   MaterialButton btnMainFragActionsSecond,
                                   MaterialButton btnMainFragActionsThird,
                                   MaterialButton btnMainFragActionsFourth,
                                   MaterialButton btnMainFragActionsFifth,
                                   HeaderBindingBase includeHeader) {
        // Must run first, as Java requires, so the base records the root view and field count
        // before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMainFragActionsFirst = btnMainFragActionsFirst;
        this.btnMainFragActionsSecond = btnMainFragActionsSecond;
        this.btnMainFragActionsThird = btnMainFragActionsThird;
        this.btnMainFragActionsFourth = btnMainFragActionsFourth;
        this.btnMainFragActionsFifth = btnMainFragActionsFifth;
        this.includeHeader = includeHeader;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the new tree to root, while false uses root
     * only for layout parameters.
     */
    public static ActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, null);
    }
}
