/*
 * Maps the paging source's refresh state to the list screen: Loading shows the swipe spinner,
 * NotLoading hides it, and Error hides it and shows the empty_trans_history toast. Append and
 * prepend states are not checked, so loading later pages never moves the spinner. The method
 * returns Unit because the listener is a Kotlin function type.
 */
package app.transaction.history;

import af.hesab.app.R;
import app.util.AppUtils;

public final class TransactionHistoryStateObserver implements kotlin.jvm.functions.Function1 {
    public final AllTransactionsFragment fragment;

    @Override
    public final Object invoke(Object t) {
        AllTransactionsFragment allTransactionsFragment = this.fragment;
        androidx.paging.CombinedLoadStates states = (androidx.paging.CombinedLoadStates) t;
        // Only the source refresh state is read, not the combined or mediator state.
        if (states.getSource().getRefresh() instanceof androidx.paging.LoadState.Loading) {
            allTransactionsFragment.swipeRefresh.setRefreshing(true);
        }
        if (states.getSource().getRefresh() instanceof androidx.paging.LoadState.NotLoading) {
            allTransactionsFragment.swipeRefresh.setRefreshing(false);
        }
        if (states.getSource().getRefresh() instanceof androidx.paging.LoadState.Error) {
            AppUtils.showErrorToastBottom(allTransactionsFragment.requireContext(), allTransactionsFragment.requireContext().getResources().getString(R.string.empty_trans_history), 1);
            allTransactionsFragment.swipeRefresh.setRefreshing(false);
        }
        return kotlin.Unit.INSTANCE;
    }

    public TransactionHistoryStateObserver(AllTransactionsFragment allTransactionsFragment) {
        this.fragment = allTransactionsFragment;
    }
}
