/*
 * Carries a WalletFragment reference under the StatusMarker type; WalletRetryCallback reads its
 * fragment field to request account details.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.callbacks.StatusMarker;

public class WalletFragmentHolder implements StatusMarker {
    public final WalletFragment fragment;

    public WalletFragmentHolder(WalletFragment fragment) {
        this.fragment = fragment;
    }
}
