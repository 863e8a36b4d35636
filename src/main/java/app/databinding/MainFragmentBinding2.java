/*
 * Gives typed access to the main screen's views: a bottom app bar with navigation, balance and
 * recheck buttons, a scan floating button, a logo image, a ViewPager2 and the CoordinatorLayout
 * root. The constructor stores eight views passed by a subclass. Two more buttons, for history and
 * notifications, are plain public fields that MainFragmentBindingImpl fills after construction.
 * inflate builds an instance from R.layout.fragment_main through ViewDataBinding.inflateInternal,
 * with no binding component.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainFragmentBinding2 extends ViewDataBinding {
    public static final int ZERO = 0;
    @NonNull
    public final BottomAppBar babMainFragmentBtmAppBar;
    @NonNull
    public final BottomNavigationView bnvMainFragmentNavigation;
    @NonNull
    public final MaterialButton btnMainFragmentBalance;
    @NonNull
    public final MaterialButton btnMainFragmentBalanceRecheck;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final FloatingActionButton fabMainFragmentScan;
    @NonNull
    public final AppCompatImageView ivMainFragmentHesabLogo;
    @NonNull
    public final ViewPager2 vpMainFragPager;
    @NonNull
    public MaterialButton btnHistory, btnNotifications;

    /**
     * MainFragmentBindingImpl passes slots 5, 6, 2, 3, 0, 7, 1 and 4 in this parameter order, so
     * rootLayout receives slot 0, the top of the layout.
     */
    public MainFragmentBinding2(Object _bindingComponent,
                                   View _root, int _localFieldCount,
                                   BottomAppBar babMainFragmentBtmAppBar,
                                   BottomNavigationView bnvMainFragmentNavigation,
                                   MaterialButton btnMainFragmentBalance,
                                   MaterialButton btnMainFragmentBalanceRecheck,
                                   CoordinatorLayout rootLayout, FloatingActionButton fabMainFragmentScan,
                                   AppCompatImageView ivMainFragmentHesabLogo, ViewPager2 vpMainFragPager) {
        // Runs before the field assignments, as Java requires, so the base already holds the root
        // when the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.babMainFragmentBtmAppBar = babMainFragmentBtmAppBar;
        this.bnvMainFragmentNavigation = bnvMainFragmentNavigation;
        this.btnMainFragmentBalance = btnMainFragmentBalance;
        this.btnMainFragmentBalanceRecheck = btnMainFragmentBalanceRecheck;
        this.rootLayout = rootLayout;
        this.fabMainFragmentScan = fabMainFragmentScan;
        this.ivMainFragmentHesabLogo = ivMainFragmentHesabLogo;
        this.vpMainFragPager = vpMainFragPager;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters and the caller must add the
     * returned root view itself.
     */
    public static MainFragmentBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, null);
    }
}
