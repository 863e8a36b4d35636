package app.ui.listeners;

import af.hesab.app.view.fragment.NotificationsFragment;

import android.view.View;

/**
 * Retries loading the notifications list when the retry button is clicked.
 */
public final class NotificationsRetryClickListener implements View.OnClickListener {

    public final NotificationsFragment fragment;

    public NotificationsRetryClickListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The adapter is read at click time, so it must be assigned before the retry button can be
        // clicked.
        this.fragment.adapter.retry();
    }
}
