package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;

/**
 * Shows the wallet progress view each time it is invoked. The argument is ignored.
 */
public final class WalletShowProgressCallback implements l.b.a.e.c {
    public final WalletFragment fragment;

    public WalletShowProgressCallback(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void j(Object o) {
        // 0 is View.VISIBLE.
        fragment.binding.progressView.setVisibility(0);
    }
}
