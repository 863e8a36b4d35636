package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.MainFragment;

import android.view.View;

import androidx.navigation.Navigation;

/**
 * Opens the notifications screen from the main screen's notifications button.
 */
public final class MainNotificationsClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainNotificationsClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.actionMainToNotifications, null);
    }
}
