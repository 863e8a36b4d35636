/*
 * Handles the back button on the add-store screen. It pops the navigation back stack starting from
 * the clicked view, then hides the soft keyboard using the fragment's root view.
 */
package app.fenneRen.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.fenneRen.AddStoreFragment;

import android.view.View;

import java.util.Objects;

import app.util.AppUtils;

public final class AddStoreBackClickListener implements View.OnClickListener {
    public final AddStoreFragment fragment;

    public AddStoreBackClickListener(AddStoreFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(fragment);
        Navigation.findNavController(v).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
