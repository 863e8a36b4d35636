/*
 * Shared singleton click listener that navigates from the tapped view to the notifications screen
 * via actionMainToNotifications, with no arguments.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class ProfileNotificationsClick implements View.OnClickListener {
    public static final ProfileNotificationsClick INSTANCE = new ProfileNotificationsClick();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.actionMainToNotifications, null);
    }
}
