/*
 * Binds one bank entry to a row made of a container, a logo image and a name text. The constructor
 * finds the three views through mapBindings, clears their lookup tags, registers this binding on
 * the root and marks everything dirty. setBank and invalidateAll set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later reads and clears those bits under the same lock and pushes
 * the bank's name and logo into the views.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.model.BillCategories;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BankItemBinding
        extends BaseBankItemBinding {
    
    /**
     * Bit 0 is set by setBank and bit 1 by invalidateAll; the constructor's call to invalidateAll
     * replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;
    
    public BankItemBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }
    
    private BankItemBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, 0, (LinearLayout) bindings[0], (SimpleDraweeView) bindings[1], (MaterialTextView) bindings[2]);
        super.container.setTag(null);
        super.logoImage.setTag(null);
        super.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name = null;
        String logo = null;
        final AvailableAccounts.Bank bank = super.bank;
        // Example: right after construction the flags are 2, so 2 & 3 = 2 and both views are
        // written even before any bank is set, each receiving null.
        final long dirtyBits = dirtyFlags & 0x3L;
        if (dirtyBits != 0L && bank != null) {
            name = bank.getName();
            logo = bank.getLogo();
        }
        if (dirtyBits != 0L) {
            BillCategories.BillCategory.setImage(super.logoImage, logo);
            TextViewBindingAdapter.setText(super.nameText, name);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public void setBank(final AvailableAccounts.Bank bank) {
        super.bank = bank;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

}
