package app.ui.settings.support;

import af.hesab.app.view.fragment.settings.SecuritySettingsFragment;

import android.view.View;

import app.util.AppUtils;

/**
 * Closes the security-settings screen and dismisses the keyboard.
 */
public final class SecurityCloseListener implements View.OnClickListener {

    public final SecuritySettingsFragment fragment;

    public SecurityCloseListener(SecuritySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SecuritySettingsFragment fragment = this.fragment;
        // Uses the clicked view for the call, then hides the keyboard through binding.d_5.
        i.h.b.e.w(v).g();
        AppUtils.hideKeyboard(fragment.binding.d_5);
    }
}
