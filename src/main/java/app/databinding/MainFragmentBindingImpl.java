/*
 * Wires the main screen layout into MainFragmentBinding2. A static id table assigns nine views to
 * slots 1 to 9, with the root CoordinatorLayout at slot 0. The constructor casts eight slots into
 * the parent's final fields, fills the two non-final button fields, clears the root's tag, stores
 * itself on the root and calls invalidateAll. A single dirty flag drives rebinding: invalidateAll
 * sets it to 1, hasPendingBindings reports whether it is nonzero, and executeBindings only clears
 * it.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainFragmentBindingImpl extends MainFragmentBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Nine ids take slots 1 to 9. Slot 0 is the CoordinatorLayout, so the array below has 10
        // slots.
        sparseIntArray.put(R.id.ivMainFragmentHesabLogo, 1);
        sViewsWithIds.put(R.id.btnMainFragmentBalance, 2);
        sViewsWithIds.put(R.id.btnMainFragmentBalanceRecheck, 3);
        sViewsWithIds.put(R.id.vpMainFragPager, 4);
        sViewsWithIds.put(R.id.babMainFragmentBtmAppBar, 5);
        sViewsWithIds.put(R.id.bnvMainFragmentNavigation, 6);
        sViewsWithIds.put(R.id.fabMainFragmentScan, 7);
        sViewsWithIds.put(R.id.btnHistory, 8);
        sViewsWithIds.put(R.id.btnNotifications, 9);
    }

    public MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 10 is one more than the highest id slot, 9. Passing null for includes
        // means no included layouts are expected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The casts must agree with the id table; for example, slot 5 is
        // babMainFragmentBtmAppBar, which this call casts to BottomAppBar.
        super(bindingComponent, root, 0, (BottomAppBar) bindings[5], (BottomNavigationView) bindings[6], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (CoordinatorLayout) bindings[0], (FloatingActionButton) bindings[7], (AppCompatImageView) bindings[1], (ViewPager2) bindings[4]);
        // These two are set only after super returns, because the parent constructor has no
        // parameters for them.
        this.btnHistory = (MaterialButton) bindings[8];
        this.btnNotifications = (MaterialButton) bindings[9];
        // rootLayout is bindings[0], the top view. Its plain tag is cleared, and the keyed tag
        // stored on root next lives separately.
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so requestRebind runs on a binding whose fields are all assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // No views receive values here, so a rebind pass only resets the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
