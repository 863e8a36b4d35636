package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the fragment and the x and y offsets given at construction. All fields are final, so they
 * never change afterwards.
 */
public final class WalletPageChangeListener implements ViewPager2.g_2 {
    public final WalletFragment fragment;
    public final float offsetX;
    public final float offsetY;

    public WalletPageChangeListener(WalletFragment walletFragment, float offsetX, float offsetY) {
        this.fragment = walletFragment;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
