/*
 * Sends the user to the profile screen. It moves the main pager to page 1 with animation, selects
 * the profile item in the bottom navigation, and shows a top toast asking the user to complete the
 * profile.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.MainFragment;

import app.util.AppUtils;

public class CompleteProfileRunnable implements Runnable {
    public final MainFragment fragment;

    public CompleteProfileRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.viewPager.setCurrentItem(1, true);
        fragment.bottomNavigation.setSelectedItemId(R.id.menu_item_profile);
        AppUtils.showToastTop(fragment.requireContext(), fragment.getString(R.string.please_complete_your_profile), 1);
    }
}
