/*
 * On click, navigates up through the clicked view's navigation controller, then hides the soft
 * keyboard using the fragment's binding root view. Navigation happens before the keyboard is
 * hidden.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.NotificationsFragment;

import android.view.View;

import app.util.AppUtils;

/**
 * Navigates up from the notification history screen and hides the keyboard.
 */
public final class NotificationsHistoryClickListener implements View.OnClickListener {

    public final NotificationsFragment fragment;

    public NotificationsHistoryClickListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NotificationsFragment fragment = this.fragment;
        androidx.navigation.Navigation.findNavController(v).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
