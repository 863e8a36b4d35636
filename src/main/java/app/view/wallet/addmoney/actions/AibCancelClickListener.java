/*
 * Closes the AIB add-money screen: a click pops the navigation stack, then hides the soft keyboard
 * using the fragment's root view.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import app.util.AppUtils;

import android.view.View;

import java.util.Objects;

public final class AibCancelClickListener implements View.OnClickListener {
    public final AddAibMoneyFragment fragment;

    public AibCancelClickListener(AddAibMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AddAibMoneyFragment fragment = this.fragment;
        // Fails fast with NullPointerException if the listener was built with a null fragment.
        Objects.requireNonNull(fragment);
        // The nav controller is looked up from the clicked view, so that view must sit inside a
        // navigation host.
        androidx.navigation.Navigation.findNavController(v).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
