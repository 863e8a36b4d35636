/*
 * Supplies the two pages of a ViewPager2. Page 0 is a HomeFragment and page 1 is a
 * ProfileFragment, each created new when the pager asks for that position.
 */
package app.adapter;

import af.hesab.app.view.fragment.ProfileFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.listeners.HomeFragment;

public class ProfilePagerAdapter extends FragmentStateAdapter {

    public ProfilePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
            // Any position other than 0 falls through to the profile page.
            default:
                return new ProfileFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two, matching the cases above.
        return 2;
    }
}
