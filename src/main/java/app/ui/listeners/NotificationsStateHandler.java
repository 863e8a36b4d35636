/*
 * Load-state listener that mirrors the source refresh state onto the fragment's swipe-refresh
 * spinner. Loading turns the spinner on and NotLoading turns it off. Error shows a bottom error
 * toast and then turns the spinner off. Append and prepend states are not read. It returns Unit
 * because it is called as a Kotlin function.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.NotificationsFragment;

import app.util.AppUtils;

/**
 * Updates the refresh indicator from the paging load state and reports loading errors.
 */
public final class NotificationsStateHandler implements kotlin.jvm.functions.Function1 {

    public final NotificationsFragment fragment;

    public NotificationsStateHandler(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationsFragment fragment = this.fragment;
        androidx.paging.CombinedLoadStates loadState = (androidx.paging.CombinedLoadStates) obj;
        if (loadState.getSource().getRefresh() instanceof androidx.paging.LoadState.Loading) {
            fragment.swipeRefresh.setRefreshing(true);
        }
        if (loadState.getSource().getRefresh() instanceof androidx.paging.LoadState.NotLoading) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        // LoadState is exactly one of Loading, NotLoading or Error, so at most one of these three
        // separate checks runs per call.
        if (loadState.getSource().getRefresh() instanceof androidx.paging.LoadState.Error) {
            AppUtils.showErrorToastBottom(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.error_loading_notification_history), 1);
            fragment.swipeRefresh.setRefreshing(false);
        }

        return kotlin.Unit.INSTANCE;
    }
}
