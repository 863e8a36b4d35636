/*
 * Back button handler for the connect PIN screen. It navigates up from the fragment's root view,
 * then hides the soft keyboard using that same view.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.ConnectApsPinBaseFragment;
import app.util.AppUtils;

import android.view.View;

public final class ConnectApsBackClickListener implements View.OnClickListener {
    public final ConnectApsPinBaseFragment fragment;

    public ConnectApsBackClickListener(ConnectApsPinBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.navigation.Navigation.findNavController(fragment.binding.getRoot()).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
