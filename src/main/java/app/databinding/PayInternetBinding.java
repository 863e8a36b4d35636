/*
 * Builds the binding for the fragment_tag_bills layout from a nine-slot array. Slot 0 is the root
 * ConstraintLayout, found by its tag, and slots 1 to 8 are views found by id. The layout binds no
 * variables, so the dirty flag is only a marker. invalidateAll sets it and schedules a pass,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class PayInternetBinding extends PayInternetBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit. hasPendingBindings returns true until invalidateAll in the constructor
     * replaces it with 1, and stays true until the first pass clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ids map to slots 1 to 8, which the constructor reads back by index; for example,
        // rvPayInternetSubscriptions at 8 becomes subscriptionsRecycler.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ablTagBillsHeader, 1);
        sViewsWithIds.put(R.id.tbFenneRenCategoryActionBar, 2);
        sViewsWithIds.put(R.id.tvBillsFragTitle, 3);
        sViewsWithIds.put(R.id.vBillsFragBlueLine, 4);
        sViewsWithIds.put(R.id.btnPaymentFragInfo, 5);
        sViewsWithIds.put(R.id.tilPayInternetSearch, 6);
        sViewsWithIds.put(R.id.tiePayInternetSearch, 7);
        sViewsWithIds.put(R.id.rvPayInternetSubscriptions, 8);
    }

    public PayInternetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by their binding tags
    private PayInternetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: slot 1 is the app bar, 5 the info button, 0 the
        // root, 8 the recycler, 2 the toolbar, 7 and 6 the search input and its layout, 3 the
        // title and 4 the divider view.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (MaterialButton) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[8]
                , (MaterialToolbar) bindings[2]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (MaterialTextView) bindings[3]
                , (View) bindings[4]
        );
        // Clears the tag that mapBindings used to find the root, the only view located by tag.
        this.rootContainer.setTag(null);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
