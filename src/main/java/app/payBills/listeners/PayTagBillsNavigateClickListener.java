/*
 * Back button handler that navigates up and then hides the keyboard, both through the
 * PayTagBillsFragment's binding root view.
 */
package app.payBills.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.payBills.PayTagBillsFragment;

import android.view.View;

import app.util.AppUtils;

public final class PayTagBillsNavigateClickListener implements View.OnClickListener {
    public final PayTagBillsFragment fragment;

    @Override
    public final void onClick(View view) {
        PayTagBillsFragment fragment = this.fragment;
        // The NavController is found from the fragment's root view; the clicked view is not used.
        Navigation.findNavController(fragment.binding.getRoot()).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }

    public PayTagBillsNavigateClickListener(PayTagBillsFragment fragment) {
        this.fragment = fragment;
    }
}
