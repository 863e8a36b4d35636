/*
 * Click handler that shows an info dialog explaining notifications, with text taken from the
 * fragment's string resources.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.NotificationsFragment;

import android.view.View;

import app.dialogs.InfoDialog;

import java.util.Objects;

public final class NotificationsInfoClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;

    public NotificationsInfoClickListener(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationsFragment notificationsFragment = this.fragment;
        // A null fragment fails here with NullPointerException, before any context is requested.
        Objects.requireNonNull(notificationsFragment);
        // requireContext throws IllegalStateException if the fragment is not attached to a context
        // when the click arrives.
        new InfoDialog(notificationsFragment.requireContext(), notificationsFragment.requireContext().getResources().getString(R.string.info_notifications)).show();
    }
}
