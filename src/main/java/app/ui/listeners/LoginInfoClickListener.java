/*
 * Shows an information dialog with the login confirmation help text whenever the attached view is
 * clicked.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialogs.InfoDialog;

public final class LoginInfoClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // The text is read from resources on each click, so it follows the configuration that is
        // current at that moment.
        new InfoDialog(fragment.requireContext(),
                fragment.requireContext().getResources().getString(R.string.info_login_confirm)).show();
    }

    public LoginInfoClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
