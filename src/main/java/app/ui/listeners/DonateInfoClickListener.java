/*
 * On click, opens an InfoDialog showing the donation info string from the fragment's resources.
 * requireContext needs the fragment to be attached, and throws IllegalStateException otherwise.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.DonateFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialogs.InfoDialog;

/**
 * Shows the donation information dialog.
 */
public final class DonateInfoClickListener implements View.OnClickListener {

    public final DonateFragment fragment;

    public DonateInfoClickListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        new InfoDialog(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.info_donate)).show();
    }

}
