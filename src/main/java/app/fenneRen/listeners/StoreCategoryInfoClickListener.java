/*
 * Click handler that shows an InfoDialog with the info_store_cats text on the category screen,
 * resolving the string through the fragment's context; requireContext() throws if the fragment is
 * not attached.
 */
package app.fenneRen.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.fenneRen.FenneRenCategoryFragment;

import android.view.View;

import java.util.Objects;

import app.dialogs.InfoDialog;

public final class StoreCategoryInfoClickListener implements View.OnClickListener {
    public final FenneRenCategoryFragment fragment;

    public StoreCategoryInfoClickListener(FenneRenCategoryFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(fragment);
        new InfoDialog(fragment.requireContext(),
            fragment.requireContext().getResources().getString(R.string.info_store_cats)
        ).show();
    }
}
