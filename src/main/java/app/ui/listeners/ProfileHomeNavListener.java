/*
 * Shared, stateless click handler that navigates from the clicked view to the action returned by
 * AppUtils.getUpdateProfileAction.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import android.view.View;

import app.util.AppUtils;

public final class ProfileHomeNavListener implements View.OnClickListener {
    public static final ProfileHomeNavListener INSTANCE = new ProfileHomeNavListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(AppUtils.getUpdateProfileAction());
    }
}
