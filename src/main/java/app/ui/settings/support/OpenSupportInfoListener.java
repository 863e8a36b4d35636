/*
 * Shows an InfoDialog with the customer-support help text when clicked. Both the dialog's context
 * and the text come from the fragment's required context.
 */
package app.ui.settings.support;

import af.hesab.app.R;
import af.hesab.app.view.fragment.settings.CustomerSupportSettings;

import android.view.View;

import app.dialogs.InfoDialog;

/**
 * Shows the customer-support information dialog.
 */
public final class OpenSupportInfoListener implements View.OnClickListener {

    public final CustomerSupportSettings settings;

    public OpenSupportInfoListener(CustomerSupportSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        CustomerSupportSettings fragment = settings;
        // requireContext throws IllegalStateException if the fragment is detached when the click
        // arrives.
        new InfoDialog(fragment.requireContext(),
                fragment.requireContext().getResources().getString(R.string.info_customer_support)).show();
    }
}
