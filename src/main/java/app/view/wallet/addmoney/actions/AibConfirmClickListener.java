/*
 * Click handler for the AIB confirmation screen. It goes back one destination in the navigation
 * graph and then hides the soft keyboard, using the fragment's root view.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AibConfirmationFragment;
import app.util.AppUtils;

import android.view.View;

public final class AibConfirmClickListener implements View.OnClickListener {
    public final AibConfirmationFragment fragment;

    public AibConfirmClickListener(AibConfirmationFragment aibConfirmationFragment) {
        this.fragment = aibConfirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        AibConfirmationFragment aibConfirmationFragment = this.fragment;
        // The navigation controller is looked up from the clicked view, so that view must sit
        // inside a navigation host or the lookup throws.
        androidx.navigation.Navigation.findNavController(view).navigateUp();
        AppUtils.hideKeyboard(aibConfirmationFragment.binding.getRoot());
    }
}
