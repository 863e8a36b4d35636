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
        // The sheet gets a LogoutConfirmListener for this fragment plus the logout title and
        // sure_logout message. This click itself performs no logout.
        new ConfirmationSheet(new LogoutConfirmListener(fragment), fragment.u0().getResources().getString(R.string.logout),
                fragment.u0().getResources().getString(R.string.sure_logout)).L0(fragment.o(), fragment.j2);
    }
}
