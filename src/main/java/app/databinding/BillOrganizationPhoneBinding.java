/*
 * Binds one bill organization to a layout that shows its logo, its name in the label text and its
 * phone in the title text. setBillOrganization stores the value in the base-class field and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and
 * clears them under the lock. If either bit was set, it reads the three getters and writes the
 * views.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.BillCategories;
import af.hesab.app.model.BillOrganizations;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public class BillOrganizationPhoneBinding extends BillOrganizationBaseBinding {

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first pass.
     */
    public long mDirtyFlags = -1L;

    public BillOrganizationPhoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views found by mapBindings, indexed by their binding tags
    private BillOrganizationPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings found four tagged views. Slot 0 is the container, slot 1 the label, slot 2
        // the title and slot 3 the logo, reordered here to match the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[3]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (LinearLayout) bindings[0]
        );
        // Clears the tags that mapBindings used to find these views.
        this.logoImage.setTag(null);
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: bit 0x2 alone makes the next pass rewrite every view,
                // so a pending bit 0x1 need not survive.
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The organization is read after the lock is released, so a concurrent setter may already
        // have replaced it. Its dirty bit then stays set and causes one more pass with the same
        // value.
        BillOrganizations.BillOrganization billOrganization = mBillOrganization;
        java.lang.String billOrganizationBusinessPhone = null;
        java.lang.String billOrganizationBusinessName = null;
        java.lang.String billOrganizationBusinessLogo = null;

        // 0x1: billOrganization changed, 0x2: everything invalidated
        if ((dirtyFlags & 3) != 0) {



                // A null organization leaves the phone, name and logo strings null, and those
                // nulls still reach the setters below.
                if (billOrganization != null) {
                    // read billOrganization.businessPhone
                    billOrganizationBusinessPhone = billOrganization.getBusinessPhone();
                    // read billOrganization.businessName
                    billOrganizationBusinessName = billOrganization.getBusinessName();
                    // read billOrganization.businessLogo
                    billOrganizationBusinessLogo = billOrganization.getBusinessLogo();
                }
        }
        // For example, flags 0x1 from setBillOrganization give 0x1 & 3 = 1, and flags 0x2 from
        // invalidateAll give 2; both are nonzero, so the three views are rewritten.
        if ((dirtyFlags & 3) != 0) {

            BillCategories.BillCategory.setImage(this.logoImage, billOrganizationBusinessLogo);
            TextViewBindingAdapter.setText(this.labelText, billOrganizationBusinessName);
            TextViewBindingAdapter.setText(this.titleText, billOrganizationBusinessPhone);
        }
    }

    @Override
    public void setBillOrganization(BillOrganizations.BillOrganization BillOrganization) {
        this.mBillOrganization = BillOrganization;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // Notifies registered property callbacks, then schedules the pass that writes the new
        // organization.
        notifyPropertyChanged(6);
        requestRebind();
    }
    
}
