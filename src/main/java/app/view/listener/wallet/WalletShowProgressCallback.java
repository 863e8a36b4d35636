package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;

/**
 * Shows the cash-out button (for a wallet account) each time it is invoked. The argument is ignored.
 */
public final class WalletShowProgressCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final WalletFragment fragment;

    public WalletShowProgressCallback(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // 0 is View.VISIBLE.
        fragment.binding.provideCashIn.setVisibility(0);
    }
}
