/*
 * Abstract binding for a bill-organization list row. It holds the label, logo, title and container
 * views plus the current organization model. The constructor stores the four views that a concrete
 * subclass supplies, and that subclass must implement setBillOrganization to accept the model.
 */
package app.databinding;

import af.hesab.app.model.BillOrganizations;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BillOrganizationItemBinding extends ViewDataBinding {
    public static final int schemaVersion = 0;

    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final SimpleDraweeView logoImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final LinearLayout container;
    /**
     * Unlike the views, this field is neither final nor annotated; it stays null until something
     * assigns it.
     */
    public BillOrganizations.BillOrganization billOrganization;

    public BillOrganizationItemBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialTextView labelText, SimpleDraweeView logoImage, MaterialTextView titleText,
            LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.container = container;
    }
    public abstract void setBillOrganization(@Nullable BillOrganizations.BillOrganization BillOrganization);
}
