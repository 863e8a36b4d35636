/*
 * Back-press handler for the donate screen that either leaves the screen or rewinds its
 * MotionLayout transition, depending on the current state.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.DonateFragment;

import androidx.activity.OnBackPressedCallback;

public class DonateBackPressedCallback extends OnBackPressedCallback {
    public final DonateFragment fragment;

    public DonateBackPressedCallback(DonateFragment donateFragment, boolean z) {
        // The flag is OnBackPressedCallback's initial enabled state.
        super(z);
        this.fragment = donateFragment;
    }

    @Override
    public void handleOnBackPressed() {
        // Only at the start state does back pop the navigation stack. From any other state the
        // first press resets progress to 0 and leaves the screen in place.
        if (this.fragment.binding.motionLayout.getCurrentState() == R.id.start) {
            androidx.navigation.Navigation.findNavController(this.fragment.binding.getRoot()).navigateUp();
        } else {
            this.fragment.binding.motionLayout.setProgress(0.0f);
        }
    }
}
