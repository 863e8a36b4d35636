/*
 * Dismiss listener that, when its dialog closes, calls requestAccountDetails with the fragment
 * held by the callback and the stored code.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;

import app.callbacks.DismissListener;

public final class WalletOpenAction implements DismissListener {
    public final WalletAccountsCallback holder;
    public final int code;

    public WalletOpenAction(WalletAccountsCallback holder, int code) {
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onDismiss() {
        // The fragment is read from the holder at dismiss time.
        WalletFragment.requestAccountDetails(holder.fragment, code);
    }
}
