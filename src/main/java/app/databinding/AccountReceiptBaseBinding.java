/*
 * Stores typed references to a receipt screen's download and share buttons, the Group around them,
 * a preview image and a progress bar. A subclass locates these views in its inflated layout and
 * hands them to the constructor, which only assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class AccountReceiptBaseBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnDownload;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnShare;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupButtons;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPreview;
    @NonNull
    public final android.widget.ProgressBar pbLoading;

    public AccountReceiptBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton btnDownload
        , com.google.android.material.button.MaterialButton btnShare
        , androidx.constraintlayout.widget.Group groupButtons
        , androidx.appcompat.widget.AppCompatImageView ivPreview
        , android.widget.ProgressBar pbLoading
    ) {
        // ViewDataBinding sizes its field-observer array from localFieldCount, and
        // AccountReceiptBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        // Fields are set by name, so the caller's argument order alone decides which view each
        // field holds.
        this.btnDownload = btnDownload;
        this.btnShare = btnShare;
        this.groupButtons = groupButtons;
        this.ivPreview = ivPreview;
        this.pbLoading = pbLoading;
    }
}
