package app.ui.settings.support;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.settings.CustomerSupportSettings;

import android.view.View;

import app.util.AppUtils;

/**
 * Closes the customer-support screen and dismisses the keyboard.
 */
public final class CustomerSupportCloseListener implements View.OnClickListener {

    /**
     * Gives access to the binding view used for both the close and the keyboard steps.
     */
    public final CustomerSupportSettings settings;

    public CustomerSupportCloseListener(CustomerSupportSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        CustomerSupportSettings fragment = settings;
        // The call runs on binding.getRoot(), not on the clicked view, and comes before the keyboard is
        // hidden.
        Navigation.findNavController(fragment.binding.getRoot()).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
