/*
 * Dismiss callback that calls WalletFragment.requestAccountDetails for the stored position, using
 * the fragment held by the WalletAccountsCallback that creates it in onFailure.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.callbacks.DismissListener;

public final class WalletRetryAction implements DismissListener {
    public final WalletAccountsCallback owner;
    public final int position;
    @Override
    public final void onDismiss() {
        WalletFragment.requestAccountDetails(this.owner.fragment, this.position);
    }

    public WalletRetryAction(WalletAccountsCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
