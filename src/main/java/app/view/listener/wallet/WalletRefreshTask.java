/*
 * Dismiss listener that, when its dialog closes, runs setAsDefaultAccount on the holder's wallet
 * fragment with the router type and operation captured at construction.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;

import app.callbacks.DismissListener;

public final class WalletRefreshTask implements DismissListener {
    public final WalletAccountListCallback holder;
    public final int routerType;
    public final int operation;

    public WalletRefreshTask(WalletAccountListCallback holder, int routerType, int operation) {
        this.holder = holder;
        this.routerType = routerType;
        this.operation = operation;
    }

    @Override
    public void onDismiss() {
        // The call happens only on dismiss, using the fragment the holder refers to at that
        // moment.
        WalletFragment.setAsDefaultAccount(holder.fragment, routerType, operation);
    }
}
