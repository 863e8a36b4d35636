/*
 * Back handler for the add-money screen. It navigates up using the clicked view's controller, then
 * hides the soft keyboard through the fragment's binding root.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddMoneyFragment;
import app.util.AppUtils;

import android.view.View;

public final class AddMoneyBackClickListener implements View.OnClickListener {
    public final AddMoneyFragment fragment;

    public AddMoneyBackClickListener(AddMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.navigation.Navigation.findNavController(view).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
