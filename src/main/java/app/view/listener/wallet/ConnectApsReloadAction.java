/*
 * Dismiss callback that calls addAccount on the ConnectAPSFragment when the dialog it is attached
 * to is dismissed.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.ConnectAPSFragment;
import app.callbacks.DismissListener;

public final class ConnectApsReloadAction implements DismissListener {
    public final ConnectAPSFragment fragment;
    @Override
    public final void onDismiss() {
        this.fragment.addAccount();
    }

    public ConnectApsReloadAction(ConnectAPSFragment fragment) {
        this.fragment = fragment;
    }
}
