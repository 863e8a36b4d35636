/*
 * Binds a subscription row: a LinearLayout root with two MaterialTextViews, filled from a user and
 * a product. setUser and setProduct store their value, set dirty bit 1 or 2 and request a rebind,
 * while invalidateAll sets bit 4. executeBindings snapshots and clears the bits. It writes the
 * title from the product name and the user's first and last names, and the price from the product,
 * through OqabSubscription's static setters. A text is skipped when the set bits do not touch it.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.OqabSubscription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class ItemSubscriptionBinding extends SubscriptionItemBinding {
    /**
     * Bits are 1 for the user, 2 for the product and 4 for a full refresh; guarded by
     * synchronized(this).
     */
    public long dirtyFlags;

    public ItemSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // There are no includes and no id map: the three slots are the root and the two text
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable is watched, so only the setters mark changes.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        String productsName = null;
        Float productPrice = null;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setter running meanwhile leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OqabSubscription.User currentUser = this.user;
        OqabSubscription.Product currentProduct = this.product;
        // flag 1: user, flag 2: product
        long userOrProductChanged = dirtyFlags2 & 7;
        String lastName = null;
        String firstName = null;
        // Example: after only setUser, the bits are 1. 1&7 is nonzero, so the title is rewritten;
        // 1&6 is zero, so the price is left alone.
        if (userOrProductChanged != 0) {
            // A null user or product leaves its strings null, and those nulls are still passed to
            // setSubscriptionTitle.
            if (currentUser != null) {
                firstName = currentUser.getFirstName();
                lastName = currentUser.getLastName();
            }
            if (currentProduct != null) {
                productsName = currentProduct.getProductsName();
                // 6 is bits 2 and 4, so the price is read only after a product change or a full
                // refresh.
                if ((dirtyFlags2 & 6) != 0) {
                    productPrice = currentProduct.getProductsPrice();
                }
            }
        }

        if (userOrProductChanged != 0) {
            // The title needs both user and product, so either change, or flag 4 from invalidateAll(), redraws
            // it.
            OqabSubscription.setSubscriptionTitle(this.firstText, productsName, firstName, lastName);
        }
        if ((dirtyFlags2 & 6) != 0) {
            OqabSubscription.setSubscriptionPrice(this.secondText, productPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            // There are no includes, so only this binding's own bits count.
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or'd, replacing any bits, so the next pass rewrites both texts.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public void setProduct(OqabSubscription.Product product) {
        this.product = product;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Reports property id 7 as changed to observers before scheduling the rebind; setUser uses
        // id 8.
        notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public void setUser(OqabSubscription.User user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        this.requestRebind();
    }
}
