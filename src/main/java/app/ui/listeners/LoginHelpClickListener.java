/*
 * On click, opens a new language chooser bottom sheet through the login fragment's parent fragment
 * manager, using the fragment's own tag.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.LoginFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialogs.LanguageChooserSheet;

public final class LoginHelpClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        final Fragment fragment = this.fragment;
        new LanguageChooserSheet().show(fragment.getParentFragmentManager(), fragment.getTag());
    }

    public LoginHelpClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
