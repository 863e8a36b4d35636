package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.NotificationsFragment;

import app.util.AppUtils;

/**
 * Updates the refresh indicator from the paging load state and reports loading errors.
 */
public final class NotificationsStateHandler implements n.s.b.l_2 {

    public final NotificationsFragment fragment;

    public NotificationsStateHandler(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationsFragment fragment = this.fragment;
        i.w.m_2 loadState = (i.w.m_2) obj;
        // Each check is independent. A state that matches none of them leaves the refresh
        // indicator unchanged.
        if (loadState.d_5.a_4 instanceof i.w.b0.b) {
            fragment.swipeRefresh.setRefreshing(true);
        }
        if (loadState.d_5.a_4 instanceof i.w.b0.c) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        if (loadState.d_5.a_4 instanceof i.w.b0.a) {
            // The toast repeats for every error state delivered, and the indicator is stopped
            // after it.
            AppUtils.showErrorToastBottom(fragment.u0(), fragment.u0().getResources().getString(R.string.error_loading_notification_history), 1);
            fragment.swipeRefresh.setRefreshing(false);
        }

        return n.m_2.a;
    }
}
