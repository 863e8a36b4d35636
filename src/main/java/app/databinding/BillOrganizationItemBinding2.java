/*
 * Binds one bill organization to a list-item layout. setBillOrganization stores the organization
 * and sets dirty bit 0x1. The next executeBindings then copies the organization's description,
 * logo and name into the label text, the logo image and the title text. invalidateAll sets bit
 * 0x2, so the same copy runs for a full refresh. The flag word is read and cleared under the
 * object's lock, while the views are written outside it.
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

public class BillOrganizationItemBinding2 extends BillOrganizationItemBinding {

    /**
     * -1 sets every bit, so the binding reports pending work from construction until the first
     * pass.
     */
    public long mDirtyFlags = -1L;

    public BillOrganizationItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views found by mapBindings, indexed by their binding tags
    private BillOrganizationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings found four tagged views. Slot 0 is the container; slots 1, 2 and 3 are the
        // logo, title and label, reordered here to match the superclass constructor.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[3]
                , (SimpleDraweeView) bindings[1]
                , (MaterialTextView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        // These four calls clear the tags that mapBindings used to locate the bound views, leaving
        // the tags free for other use.
        this.labelText.setTag(null);
        this.logoImage.setTag(null);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. A setBillOrganization
            // call that lands after this point keeps its bit set, which leaves one more pass due.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillOrganizations.BillOrganization billOrganization = this.billOrganization;
        java.lang.String billOrganizationBusinessLogo = null;
        java.lang.String billOrganizationBusinessDescription = null;
        java.lang.String billOrganizationBusinessName = null;

        // 0x1: billOrganization changed, 0x2: everything invalidated
        if ((dirtyFlags & 3) != 0) {


            // A null organization leaves all three strings null, and those nulls are still passed
            // to the setters below.
            if (billOrganization != null) {
                // read billOrganization.businessLogo
                billOrganizationBusinessLogo = billOrganization.getBusinessLogo();
                // read billOrganization.businessDescription
                billOrganizationBusinessDescription = billOrganization.getBusinessDescription();
                // read billOrganization.businessName
                billOrganizationBusinessName = billOrganization.getBusinessName();
            }
        }
        // For example, after setBillOrganization on a cleared binding the flags are 0x1, and 0x1 &
        // 3 = 1, so the views are written. After invalidateAll the flags are 0x2, and 0x2 & 3 = 2,
        // which also writes them.
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.labelText, billOrganizationBusinessDescription);
            BillCategories.BillCategory.setImage(this.logoImage, billOrganizationBusinessLogo);
            TextViewBindingAdapter.setText(this.titleText, billOrganizationBusinessName);
        }
    }

    @Override
    public void setBillOrganization(BillOrganizations.BillOrganization BillOrganization) {
        this.billOrganization = BillOrganization;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Notifies registered property callbacks, then schedules the pass that applies the new
        // value.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
