/*
 * Stores typed references to a label, a progress bar and a submit button for a subclass that finds
 * them in its layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class LoadingButtonBaseBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }
    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final android.widget.TextView tvLabel;

    /**
     * Parameters run label, progress bar, button, unlike the field order, so a caller must pass
     * the views in this order.
     */
    public LoadingButtonBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvLabel
        , android.widget.ProgressBar pbLoading
        , android.widget.Button btnSubmit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.pbLoading = pbLoading;
        this.tvLabel = tvLabel;
    }
}
