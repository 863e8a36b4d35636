/*
 * PaymentActionListener whose confirm calls WalletFragment.requestAccountDetails with the holder's
 * fragment and the stored position.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.callbacks.PaymentActionListener;

public class WalletRetryCallback implements PaymentActionListener {
    public final WalletFragmentHolder owner;
    public final int position;

    public WalletRetryCallback(WalletFragmentHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        WalletFragment.requestAccountDetails(this.owner.fragment, this.position);
    }

    /**
     * Cancelling makes no request and leaves the fragment untouched.
     */
    @Override
    public void onCancel() {
    }
}
