/*
 * ViewPager2 adapter with two fixed pages, since getItemCount returns 2. Page 0 is
 * AllTransactionsFragment and page 1 is FavoriteTransactionsFragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.transaction.history.AllTransactionsFragment;
import app.transaction.history.FavoriteTransactionsFragment;

public class PayBillsPagerAdapter extends FragmentStateAdapter {
    public PayBillsPagerAdapter(androidx.fragment.app.FragmentActivity e) {
        super(e);
    }

    @Override
    public Fragment createFragment(int i) {
        // Every call builds a new fragment, and FragmentStateAdapter keeps and restores the
        // instances it needs.
        return i == 0 ? new AllTransactionsFragment() : new FavoriteTransactionsFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
