/*
 * Load-state listener that the fragment adds to its adapter; Paging calls invoke with each
 * CombinedLoadStates change. Only the source refresh state is checked. Loading turns the swipe
 * spinner on and NotLoading turns it off. Error shows the empty-history message at the bottom and
 * also turns the spinner off, so a failed load does not leave it spinning.
 */
package app.transaction.history;

import af.hesab.app.R;

import app.util.AppUtils;

public final class FavoriteStateObserver implements kotlin.jvm.functions.Function1 {
    public final FavoriteTransactionsFragment fragment;

    public FavoriteStateObserver(FavoriteTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        FavoriteTransactionsFragment fragment = this.fragment;
        androidx.paging.CombinedLoadStates loadStates = (androidx.paging.CombinedLoadStates) o;
        if (loadStates.getSource().getRefresh() instanceof androidx.paging.LoadState.Loading) {
            fragment.swipeRefresh.setRefreshing(true);
        }
        if (loadStates.getSource().getRefresh() instanceof androidx.paging.LoadState.NotLoading) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        if (loadStates.getSource().getRefresh() instanceof androidx.paging.LoadState.Error) {
            AppUtils.showErrorToastBottom(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.empty_trans_history), 1);
            fragment.swipeRefresh.setRefreshing(false);
        }
        // A Kotlin Function1 must return a value, and Unit.INSTANCE is Kotlin's no-result value.
        return kotlin.Unit.INSTANCE;
    }
}
