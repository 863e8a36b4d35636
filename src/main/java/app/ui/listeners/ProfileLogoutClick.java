package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.ProfileFragment;

import android.view.View;

import app.dialogs.ConfirmationSheet;

public final class ProfileLogoutClick implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileLogoutClick(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        // The sheet gets a LogoutCallback for this fragment plus the logout title and
        // sure_logout message. This click itself performs no logout.
        new ConfirmationSheet(new LogoutCallback(fragment), fragment.requireContext().getResources().getString(R.string.logout),
                fragment.requireContext().getResources().getString(R.string.sure_logout)).show(fragment.getParentFragmentManager(), fragment.getTag());
    }
}
