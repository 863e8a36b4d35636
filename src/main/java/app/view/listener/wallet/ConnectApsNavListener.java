/*
 * Navigates up from the ConnectAPSFragment's binding root and hides the keyboard from that root;
 * the clicked view itself is ignored.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.ConnectAPSFragment;
import app.util.AppUtils;

import android.view.View;

public final class ConnectApsNavListener implements View.OnClickListener {
    public final ConnectAPSFragment fragment;
    @Override
    public final void onClick(final View view) {
        ConnectAPSFragment fragment = this.fragment;
        // Navigation happens before the keyboard is hidden, and both steps use the same root view.
        androidx.navigation.Navigation.findNavController(fragment.binding.getRoot()).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }

    public ConnectApsNavListener(ConnectAPSFragment fragment) {
        this.fragment = fragment;
    }
}
