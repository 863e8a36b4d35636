/*
 * Click handler for the pay-single-store screen that navigates up through the clicked view's nav
 * controller. It then hides the soft keyboard through the fragment's root view so the keyboard
 * does not stay open.
 */
package app.fenneRen.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;
import app.util.AppUtils;

import android.view.View;

public final class FenneRenBackClick implements View.OnClickListener {
    public final PaySingleStoreFragment fragment;

    public FenneRenBackClick(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View onClick) {
        Navigation.findNavController(onClick).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
