/*
 * Connects the swipe-to-refresh gesture to the paging adapter: each pull calls refresh on the
 * fragment's adapter. NotificationsStateHandler stops the spinner once the refresh state leaves
 * Loading.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.NotificationsFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refreshes the notifications list when swipe down refresh is performed.
 */
public final class NotificationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NotificationsFragment fragment;

    public NotificationsRefreshListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.adapter.refresh();
    }
}
