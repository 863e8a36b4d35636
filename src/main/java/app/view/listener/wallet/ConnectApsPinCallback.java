/*
 * Dismiss callback: when the dialog it is attached to closes, it starts the fragment's addAccount
 * step.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.ConnectApsPinBaseFragment;

public final class ConnectApsPinCallback implements app.callbacks.DismissListener {
    public final ConnectApsPinBaseFragment fragment;

    public ConnectApsPinCallback(ConnectApsPinBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.addAccount();
    }
}
