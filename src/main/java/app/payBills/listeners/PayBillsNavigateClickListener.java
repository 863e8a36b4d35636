/*
 * Back button handler for PayBillsFragment that navigates up from the clicked view and then hides
 * the soft keyboard using the fragment's binding root view.
 */
package app.payBills.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.payBills.PayBillsFragment;

import android.view.View;

import app.util.AppUtils;

import java.util.Objects;

public final class PayBillsNavigateClickListener implements View.OnClickListener {
    public final PayBillsFragment fragment;

    @Override
    public final void onClick(View view) {
        PayBillsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The NavController comes from the clicked view, not from the fragment.
        Navigation.findNavController(view).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }

    public PayBillsNavigateClickListener(PayBillsFragment fragment) {
        this.fragment = fragment;
    }
}
