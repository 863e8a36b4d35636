package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.LoginFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialogs.InfoDialog;

public final class LoginInfoClick implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginInfoClick(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // A new InfoDialog is created on every click, using the fragment's requireContext() context and the
        // info_login string.
        new InfoDialog(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.info_login)).show();
    }
}
