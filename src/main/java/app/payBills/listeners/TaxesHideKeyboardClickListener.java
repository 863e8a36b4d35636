/*
 * Navigates up from the taxes screen and hides the soft keyboard; both calls use the fragment
 * binding's root view, so the clicked view is not needed.
 */
package app.payBills.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.view.View;

import app.util.AppUtils;

public final class TaxesHideKeyboardClickListener implements View.OnClickListener {

    private final PayTaxesFragment fragment;

    public TaxesHideKeyboardClickListener(PayTaxesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Navigation.findNavController(fragment.binding.getRoot()).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }

}
