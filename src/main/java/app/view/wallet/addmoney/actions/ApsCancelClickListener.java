/*
 * Cancel handler for the APS add-money screen. It navigates up from the clicked view, then hides
 * the keyboard through the fragment's binding root view.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;
import app.util.AppUtils;

import android.view.View;

public final class ApsCancelClickListener implements View.OnClickListener {
    public final AddApsMoneyFragment fragment;

    public ApsCancelClickListener(AddApsMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.navigation.Navigation.findNavController(view).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
