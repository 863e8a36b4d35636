/*
 * Dismiss callback that, once a dialog closes, shows the QR code dialog for the stored account on
 * the wallet fragment held by the QrCodeTarget.
 */
package app.view.listener.wallet;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import app.callbacks.DismissListener;

public final class WalletAccountCallback implements DismissListener {
    public final QrCodeTarget target;
    public final Account account;

    public WalletAccountCallback(QrCodeTarget qrCodeTarget, Account account) {
        this.target = qrCodeTarget;
        this.account = account;
    }

    @Override
    public final void onDismiss() {
        // The fragment is read through target when the dismiss fires, not at construction.
        WalletFragment.showQrCodeDialog(this.target.fragment, this.account);
    }
}
