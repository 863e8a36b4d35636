/*
 * Click handler for FenneRenFragment that pops one destination using the nav controller found from
 * the clicked view. It then hides the keyboard through the root view of the fragment's binding.
 */
package app.fenneRen.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.fenneRen.FenneRenFragment;
import app.util.AppUtils;

import android.view.View;

public final class FenneRenNavClick implements View.OnClickListener {
    public final FenneRenFragment fragment;

    public FenneRenNavClick(FenneRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View onClick) {
        FenneRenFragment fragment = this.fragment;
        Navigation.findNavController(onClick).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
