/*
 * Declares the views of a bill-organization item (a logo image, a label text, a title text and
 * their container) and the organization bound to them. Subclasses assign the views through the
 * constructor. They implement setBillOrganization to store the value and schedule a pass that
 * copies the organization's fields into the views.
 */
package app.databinding;

import af.hesab.app.model.BillOrganizations;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BillOrganizationBaseBinding extends ViewDataBinding {
    public final SimpleDraweeView logoImage;
    public final MaterialTextView labelText;
    public final MaterialTextView titleText;
    public final LinearLayout container;
    /**
     * setBillOrganization in a subclass writes this field, and that subclass's binding pass reads
     * it back.
     */
    public BillOrganizations.BillOrganization mBillOrganization;

    /**
     * Parameters are positional, and the two MaterialTextView parameters sit next to each other,
     * so a subclass that swaps them still compiles but fills the wrong views.
     */
    public BillOrganizationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView logoImage, MaterialTextView labelText, MaterialTextView titleText
            , LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.labelText = labelText;
        this.titleText = titleText;
        this.container = container;
    }

    public static final int layoutId = 0;

    public abstract void setBillOrganization(BillOrganizations.BillOrganization variable);
}
