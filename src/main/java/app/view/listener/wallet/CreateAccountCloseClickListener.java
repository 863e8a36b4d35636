/*
 * Click handler that closes the create-account screen by moving up the navigation stack and then
 * hides the soft keyboard, using the fragment's root view for both.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.CreateAccountFragment;

import android.view.View;

import app.util.AppUtils;

public final class CreateAccountCloseClickListener implements View.OnClickListener {
    public final CreateAccountFragment fragment;

    public CreateAccountCloseClickListener(CreateAccountFragment createAccountFragment) {
        this.fragment = createAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateAccountFragment createAccountFragment = this.fragment;
        // Navigation goes up first, and the keyboard is hidden afterwards through the same root
        // view.
        androidx.navigation.Navigation.findNavController(createAccountFragment.binding.getRoot()).navigateUp();
        AppUtils.hideKeyboard(createAccountFragment.binding.getRoot());
    }
}
