/*
 * Opens an InfoDialog with the connect-accounts info string whenever the view is clicked, using
 * the ConnectAccountsFragment's context. Each click builds and shows a new dialog, and the
 * listener keeps no reference to it.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.ConnectAccountsFragment;
import app.dialogs.InfoDialog;

import android.view.View;

public final class ConnectAccountsInfoListener implements View.OnClickListener {
    public final ConnectAccountsFragment fragment;
    @Override
    public final void onClick(final View view) {
        // The info text is read through requireContext()'s resources, not through a fragment field.
        new InfoDialog(this.fragment.requireContext(), this.fragment.requireContext().getResources().getString(R.string.info_connect_accounts)).show();
    }

    public ConnectAccountsInfoListener(ConnectAccountsFragment fragment) {
        this.fragment = fragment;
    }
}
