/*
 * Does the same as WalletOpenAction: on dismiss it calls requestAccountDetails with the holder's
 * fragment and the stored code.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;

import app.callbacks.DismissListener;

public final class WalletOpenAltAction implements DismissListener {
    public final WalletAccountsCallback holder;
    public final int code;

    public WalletOpenAltAction(WalletAccountsCallback holder, int code) {
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onDismiss() {
        // The holder's fragment is looked up only when the dialog is dismissed.
        WalletFragment.requestAccountDetails(holder.fragment, code);
    }
}
