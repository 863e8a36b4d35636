/*
 * Kotlin one-argument callback bound to the edit-profile fragment. Each time it is invoked it
 * ignores its argument and calls the fragment's markProfileVerified.
 */
package app.ui.settings.support;

import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import kotlin.jvm.functions.Function1;

/**
 * String callback that runs {@code markProfileVerified} on the edit-profile screen.
 */
public final class ToastErrorListener implements Function1 {

    public final EditProfileSettingsFragment fragment;

    public ToastErrorListener(EditProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The argument is never read or cast, so any value, including null, is accepted; the method
     * returns null.
     */
    @Override
    public Object invoke(Object message) {
        EditProfileSettingsFragment editFragment = fragment;
        editFragment.markProfileVerified();

        return null;
    }
}
