/*
 * Handles the next button on the category screen. If the fragment has loaded its categories, it
 * navigates to the add-store screen and passes the whole category object along; otherwise it
 * disables the addStore button.
 */
package app.fenneRen.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.model.BillCategories;
import af.hesab.app.view.fragment.fenneRen.FenneRenCategoryFragment;

import android.view.View;

import androidx.navigation.NavController;

/**
 * Used by the next button of FenneRenCategoryFragment.
 */
public final class StoreCategoryNextClickListener implements View.OnClickListener {
    public final FenneRenCategoryFragment fragment;

    public StoreCategoryNextClickListener(FenneRenCategoryFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        if (fragment.billCategories != null) {
            NavController controller = Navigation.findNavController(fragment.binding.getRoot());
            BillCategories billCategories = fragment.billCategories;
            // Only the category list is carried; the second argument of the action is passed as
            // null.
            controller.navigate(new ActionFenneRenCatsToAddStore(billCategories,
                null));
        } else {
            // The button is disabled on a click made before any data exists, and nothing in this
            // listener enables it again.
            fragment.binding
                .addStore
                .setEnabled(false);
        }
    }
}
