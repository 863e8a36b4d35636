/*
 * Keeps the bottom navigation in step with the main pager. Page 0 selects home, page 1 selects
 * profile, and any other page leaves the selection unchanged.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.MainFragment;

import androidx.viewpager2.widget.ViewPager2;

public class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainFragment fragment;

    public MainPageChangeListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                fragment.bottomNavigation.setSelectedItemId(R.id.menu_item_home);
                break;
            case 1:
                fragment.bottomNavigation.setSelectedItemId(R.id.menu_item_profile);
                break;
            default:
                break;
        }
    }
}
