/*
 * A single stateless click handler that, on click, follows AppUtils.getUpdateProfileAction from
 * the clicked view's navigation controller.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import android.view.View;

import app.util.AppUtils;

public final class ProfileSettingsNavListener implements View.OnClickListener {
    public static final ProfileSettingsNavListener INSTANCE = new ProfileSettingsNavListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(AppUtils.getUpdateProfileAction());
    }
}
