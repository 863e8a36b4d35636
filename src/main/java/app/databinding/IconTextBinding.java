/*
 * Holds references for a small item layout that has two images and three text views. The
 * constructor receives five views and keeps two of them: ivBillCatLocked as iconImage and
 * tvBillCatTitle as titleText.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class IconTextBinding extends ViewDataBinding {

    /**
     * The iconImage field is set from ivBillCatLocked, not from ivBillCatNew, so code that reads
     * iconImage gets the locked-image view.
     */
    public IconTextBinding(Object _bindingComponent, View _root,
                               int _l, AppCompatImageView ivBillCatNew,
                               AppCompatImageView ivBillCatLocked,
                               MaterialTextView tvBillCatTitle,
                               MaterialTextView tvBillCatNewBadge,
                               MaterialTextView tvBillCatStatusText) {
        super(_bindingComponent, _root, _l);
        this.iconImage = ivBillCatLocked;
        this.titleText = tvBillCatTitle;
    }

    public final AppCompatImageView iconImage;
    public final MaterialTextView titleText;

    public static final int defaultValue = 0;

}
