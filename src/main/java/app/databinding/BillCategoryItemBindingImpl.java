/*
 * Binds one bill category to a list item. setBillCategory stores the model and sets bit 0x1, and
 * invalidateAll sets bit 0x2. The next executeBindings reads the image and name from the model and
 * pushes them into the icon and title views. The flag word is read and written only while
 * synchronized on this. The constructor resolves the three views by slot and calls invalidateAll
 * last, so the first pass always runs.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.BillCategories;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BillCategoryItemBindingImpl extends BillCategoryItemBaseBinding  {

    /**
     * Three slots, with no includes and no id map: slot 0 is the container, 1 the icon and 2 the
     * title.
     */
    public BillCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private BillCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.itemContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2 so the first executeBindings() applies the category even if none was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBillCategory(@Nullable BillCategories.BillCategory BillCategory) {
        this.billCategory = BillCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 tells any registered property-change callbacks that billCategory changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings for a later frame instead of writing the views now.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setBillCategory during this pass leaves
            // its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillCategories.BillCategory billCategory = this.billCategory;
        java.lang.String billCategoryImage = null;
        java.lang.String billCategoryName = null;

        // Mask 0x3 covers both bits, so either a new model or a full invalidation leads here.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves both values null, and the views are still written. For
                // example, setBillCategory(null) sets 0x1, and the next pass calls
                // setImage(iconImage, null) and setText(titleText, null).
                if (billCategory != null) {
                    // read billCategory.image
                    billCategoryImage = billCategory.getImage();
                    // read billCategory.name
                    billCategoryName = billCategory.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // BillCategory.setImage is a static helper that takes the target view and the image
            // string.
            BillCategories.BillCategory.setImage(this.iconImage, billCategoryImage);
            TextViewBindingAdapter.setText(this.titleText, billCategoryName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): billCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
