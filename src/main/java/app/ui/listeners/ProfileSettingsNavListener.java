package app.ui.listeners;

import android.view.View;

import app.util.AppUtils;

/**
 * Stateless shared instance, using the same update-profile action as the home and wallet
 * listeners.
 */
public final class ProfileSettingsNavListener implements View.OnClickListener {
    public static final ProfileSettingsNavListener INSTANCE = new ProfileSettingsNavListener();

    @Override
    public final void onClick(View view) {
        i.h.b.e.w(view).f(AppUtils.getUpdateProfileAction());
    }
}
