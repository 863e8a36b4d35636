/*
 * Click handler that leaves the donate screen by moving up the navigation stack and then hides the
 * soft keyboard, both using the fragment's root view.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.DonateFragment;

import android.view.View;

import app.util.AppUtils;

public final class DonateClickListener implements View.OnClickListener {
    public final DonateFragment fragment;

    public DonateClickListener(DonateFragment donateFragment) {
        this.fragment = donateFragment;
    }

    @Override
    public final void onClick(View view) {
        DonateFragment donateFragment = this.fragment;
        // Navigation happens before the keyboard is hidden, and both steps use the same root view.
        androidx.navigation.Navigation.findNavController(donateFragment.binding.getRoot()).navigateUp();
        AppUtils.hideKeyboard(donateFragment.binding.getRoot());
    }
}
