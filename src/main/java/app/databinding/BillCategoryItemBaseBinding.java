/*
 * Abstract binding for one bill category item. It keeps the logo image, the name text and the
 * container layout in final fields and declares a setter for the bill category that concrete
 * bindings implement.
 */
package app.databinding;

import af.hesab.app.model.BillCategories;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BillCategoryItemBaseBinding extends ViewDataBinding {
    /**
     * The three views are stored in the order given, and _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public BillCategoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , final SimpleDraweeView ivBillCategoryItemLogo, final MaterialTextView tvBillCategoryItemName, final LinearLayout vBillCategoryItemContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = ivBillCategoryItemLogo;
        this.titleText = tvBillCategoryItemName;
        this.itemContainer = vBillCategoryItemContainer;
    }

    public final SimpleDraweeView iconImage;

    public final MaterialTextView titleText;

    public final LinearLayout itemContainer;

    /**
     * Public and mutable; nothing in this class writes it.
     */
    public BillCategories.BillCategory billCategory;

    public abstract void setBillCategory(final BillCategories.BillCategory billCategory);

    public static final int layoutVersion = 0;
}
