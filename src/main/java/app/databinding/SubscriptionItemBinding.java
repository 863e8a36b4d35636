/*
 * Holds a subscription row's root layout and two text views, plus the product and user that are
 * bound into it. Data enters through setProduct and setUser, which subclasses implement. The
 * constructor only stores the three views a subclass maps.
 */
package app.databinding;

import af.hesab.app.model.OqabSubscription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SubscriptionItemBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    public OqabSubscription.Product product;
    public OqabSubscription.User user;
    @NonNull
    public final MaterialTextView firstText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialTextView secondText;
    /**
     * Stores the views in the same order as the parameters, with no null checks.
     */
    public SubscriptionItemBinding(Object _bindingComponent,
                                      View _root, int _localFieldCount, LinearLayout rootLayout,
                                      MaterialTextView firstText, MaterialTextView secondText) {
        // Runs first, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * An implementation decides how the product and user reach firstText and secondText. Nothing
     * in this class reads the fields.
     */
    public abstract void setProduct(
            @Nullable OqabSubscription.Product product);

    public abstract void setUser(@Nullable OqabSubscription.User user);
}
