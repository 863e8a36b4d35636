package app.transaction.history;

import af.hesab.app.view.fragment.transactionHistory.TransactionsHistoryFragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Only c reacts to tab events. a and b are empty, so those events change nothing.
 */
public class TransactionTabSelectedListener implements TabLayout.d_2 {
    public final TransactionsHistoryFragment fragment;

    public TransactionTabSelectedListener(TransactionsHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }

    @Override
    public void c(TabLayout.g_2 tab) {
        fragment.pager.c(tab.d, true); //show the pager page of the selected tab position
    }
}
