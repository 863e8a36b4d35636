/*
 * Abstract binding base for a bank row that holds the container, logo and name views plus the
 * current bank, and leaves setBank to subclasses.
 */
package app.databinding;

import af.hesab.app.model.AvailableAccounts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseBankItemBinding
        extends ViewDataBinding {
    
    public static final int NONE;
    
    /**
     * Written by setBank and read by executeBindings in the subclass; when it is null, that
     * subclass passes a null name and logo to the views.
     */
    public AvailableAccounts.Bank bank;
    
    public final LinearLayout container;
    
    public final SimpleDraweeView logoImage;
    
    public final MaterialTextView nameText;
    
    static {
        NONE = 0;
    }
    
    public BaseBankItemBinding(final Object component, final View root, final int localFieldCount, final LinearLayout container, final SimpleDraweeView logoImage, final MaterialTextView nameText) {
        super(component, root, localFieldCount);
        this.container = container;
        this.logoImage = logoImage;
        this.nameText = nameText;
    }
    
    public abstract void setBank(final AvailableAccounts.Bank p0);
    
}
