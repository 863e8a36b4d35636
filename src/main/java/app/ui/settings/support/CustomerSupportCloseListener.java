package app.ui.settings.support;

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
        // The call runs on binding.d_5, not on the clicked view, and comes before the keyboard is
        // hidden.
        i.h.b.e.w(fragment.binding.d_5).g();
        AppUtils.hideKeyboard(fragment.binding.d_5);
    }
}
