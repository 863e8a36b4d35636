/*
 * Dismiss listener that, once its dialog closes, calls setAsDefaultAccount on the fragment of the
 * given account-list callback with the stored router type and operation.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;

import app.callbacks.DismissListener;

public final class WalletRefreshRetryTask implements DismissListener {
    public final WalletAccountListCallback holder;
    public final int routerType;
    public final int operation;

    public WalletRefreshRetryTask(WalletAccountListCallback holder, int routerType, int operation) {
        this.holder = holder;
        this.routerType = routerType;
        this.operation = operation;
    }

    @Override
    public void onDismiss() {
        // The fragment is read from the holder at dismiss time. The arguments are the exact values
        // given to the constructor.
        WalletFragment.setAsDefaultAccount(holder.fragment, routerType, operation);
    }
}
