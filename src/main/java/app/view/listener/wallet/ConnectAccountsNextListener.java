/*
 * On click, navigates up from the ConnectAccountsFragment's binding root and then hides the
 * keyboard from that same root. The clicked view is not used.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.ConnectAccountsFragment;
import app.util.AppUtils;

import android.view.View;

public final class ConnectAccountsNextListener implements View.OnClickListener {
    public final ConnectAccountsFragment fragment;
    @Override
    public final void onClick(final View view) {
        ConnectAccountsFragment fragment = this.fragment;
        // The NavController is looked up from the fragment's root view rather than from the
        // clicked view.
        androidx.navigation.Navigation.findNavController(fragment.binding.getRoot()).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }

    public ConnectAccountsNextListener(ConnectAccountsFragment fragment) {
        this.fragment = fragment;
    }
}
