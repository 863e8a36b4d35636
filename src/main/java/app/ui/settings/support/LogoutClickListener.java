/*
 * Opens a confirmation sheet titled with the logout string and showing the sure-logout question.
 * Logging out happens only if the user confirms, through a LogoutCallback bound to the same
 * settings fragment.
 */
package app.ui.settings.support;

import af.hesab.app.R;
import af.hesab.app.view.fragment.settings.SettingsFragment;

import android.view.View;

import app.dialogs.ConfirmationSheet;

/**
 * Opens the log-out confirmation sheet.
 */
public final class LogoutClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public LogoutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        // The sheet goes on the parent fragment manager under the fragment's tag; the click itself
        // changes no state.
        new ConfirmationSheet(
                new LogoutCallback(settingsFragment),
                settingsFragment.requireContext().getResources().getString(R.string.logout),
                settingsFragment.requireContext().getResources().getString(R.string.sure_logout)
        ).show(settingsFragment.getParentFragmentManager(), settingsFragment.getTag());
    }
}
