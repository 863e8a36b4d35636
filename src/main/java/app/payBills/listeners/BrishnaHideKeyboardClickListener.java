/*
 * Navigates one step up from the Brishna bill screen, then hides the soft keyboard through the
 * fragment's root view.
 */
package app.payBills.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import android.view.View;

import app.util.AppUtils;

public final class BrishnaHideKeyboardClickListener implements View.OnClickListener {

    private final PayBrishnaBillsFragment fragment;

    public BrishnaHideKeyboardClickListener(PayBrishnaBillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The controller is found from the clicked view, while the keyboard is hidden through the
        // binding root.
        Navigation.findNavController(it).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }

}
