/*
 * Shows an InfoDialog with the connect-APS info text on click. The text comes from the
 * ConnectAPSFragment's resources field, and the context comes from requireContext().
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.ConnectAPSFragment;
import app.dialogs.InfoDialog;

import android.view.View;

public final class ConnectApsInfoListener implements View.OnClickListener {
    public final ConnectAPSFragment fragment;
    @Override
    public final void onClick(final View view) {
        new InfoDialog(this.fragment.requireContext(), this.fragment.resources.getString(R.string.info_connect_aps)).show();
    }

    public ConnectApsInfoListener(ConnectAPSFragment fragment) {
        this.fragment = fragment;
    }
}
