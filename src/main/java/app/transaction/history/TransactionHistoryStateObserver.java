package app.transaction.history;

import af.hesab.app.R;
import app.util.AppUtils;

/**
 * Maps the adapter's load state to the refresh spinner.
 */
public final class TransactionHistoryStateObserver implements n.s.b.l_2 {
    public final AllTransactionsFragment fragment;

    @Override
    public final Object invoke(Object t) {
        AllTransactionsFragment allTransactionsFragment = this.fragment;
        i.w.m_2 states = (i.w.m_2) t;
        // The three checks are independent. A state that matches none of them leaves the spinner
        // as it was.
        if (states.d_5.a_4 instanceof i.w.b0.b) {
            allTransactionsFragment.swipeRefresh.setRefreshing(true);
        }
        if (states.d_5.a_4 instanceof i.w.b0.c) {
            allTransactionsFragment.swipeRefresh.setRefreshing(false);
        }
        // This state also shows the empty-history toast before the spinner stops.
        if (states.d_5.a_4 instanceof i.w.b0.a) {
            AppUtils.showErrorToastBottom(allTransactionsFragment.u0(), allTransactionsFragment.u0().getResources().getString(R.string.empty_trans_history), 1);
            allTransactionsFragment.swipeRefresh.setRefreshing(false);
        }
        return n.m_2.a;
    }

    public TransactionHistoryStateObserver(AllTransactionsFragment allTransactionsFragment) {
        this.fragment = allTransactionsFragment;
    }
}
