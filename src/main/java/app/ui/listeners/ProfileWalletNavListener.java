/*
 * Shared click handler with no state that navigates the clicked view's controller to the action
 * from AppUtils.getUpdateProfileAction.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import android.view.View;

import app.util.AppUtils;

public final class ProfileWalletNavListener implements View.OnClickListener {
    public static final ProfileWalletNavListener INSTANCE = new ProfileWalletNavListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(AppUtils.getUpdateProfileAction());
    }
}
