package app.ui.listeners;

import af.hesab.app.view.fragment.MainFragment;

import android.view.View;

/** The main screen's notifications button: opens the notifications, as the profile page's button does. */
public final class MainNotificationsClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainNotificationsClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileNotificationsClick.INSTANCE.onClick(view);
    }
}
