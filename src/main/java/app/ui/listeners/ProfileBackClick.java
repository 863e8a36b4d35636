/*
 * Shared singleton click listener that navigates forward with the action returned by
 * AppUtils.getUpdateProfileAction(), without popping the back stack.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import android.view.View;

import app.util.AppUtils;

public final class ProfileBackClick implements View.OnClickListener {
    public static final ProfileBackClick INSTANCE = new ProfileBackClick();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(AppUtils.getUpdateProfileAction());
    }
}
