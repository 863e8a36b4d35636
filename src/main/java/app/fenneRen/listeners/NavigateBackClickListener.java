/*
 * Click handler for FenneRenCategoryFragment that goes up one destination, found from the clicked
 * view, and then hides the soft keyboard.
 */
package app.fenneRen.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.fenneRen.FenneRenCategoryFragment;

import android.view.View;

import app.util.AppUtils;

public final class NavigateBackClickListener implements View.OnClickListener {
    public final FenneRenCategoryFragment fragment;

    public NavigateBackClickListener(FenneRenCategoryFragment fenneRenCategoryFragment) {
        this.fragment = fenneRenCategoryFragment;
    }

    @Override
    public final void onClick(View view) {
        FenneRenCategoryFragment fragment = this.fragment;
        Navigation.findNavController(view).navigateUp();
        // The keyboard is hidden through the fragment's binding root, not the clicked view, and
        // only after navigateUp has been issued.
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
