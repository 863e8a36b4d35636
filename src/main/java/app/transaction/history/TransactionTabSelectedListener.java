/*
 * Keeps the history fragment's pager in step with its tabs: selecting a tab scrolls the pager,
 * with animation, to the page at the same position. Unselecting or reselecting a tab does nothing.
 */
package app.transaction.history;

import af.hesab.app.view.fragment.transactionHistory.TransactionsHistoryFragment;

import com.google.android.material.tabs.TabLayout;

public class TransactionTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TransactionsHistoryFragment fragment;

    public TransactionTabSelectedListener(TransactionsHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.pager.setCurrentItem(tab.getPosition(), true); //show the pager page of the selected tab position
    }
}
