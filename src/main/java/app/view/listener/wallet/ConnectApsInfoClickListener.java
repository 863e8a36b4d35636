/*
 * Opens an information dialog that shows the info_connect_non_aps string in the fragment's context
 * whenever the attached view is clicked. A new dialog is built on each click.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.ConnectApsPinBaseFragment;
import app.dialogs.InfoDialog;

import android.view.View;

public final class ConnectApsInfoClickListener implements View.OnClickListener {
    public final ConnectApsPinBaseFragment fragment;

    public ConnectApsInfoClickListener(ConnectApsPinBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new InfoDialog(fragment.requireContext(), fragment.getString(R.string.info_connect_non_aps)).show();
    }
}
