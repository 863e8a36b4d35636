/*
 * Navigates up from the pay-bills screen and then hides the soft keyboard; both calls use the
 * fragment binding's root view rather than the clicked view.
 */
package app.payBills.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.payBills.PayBillsFragment;

import android.view.View;

import app.util.AppUtils;

public final class PayBillsBackClickListener implements View.OnClickListener {

    private final PayBillsFragment fragment;

    public PayBillsBackClickListener(PayBillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(fragment.binding.getRoot()).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }

}
