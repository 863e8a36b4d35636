package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the fragment and the x and y offsets given at construction. All fields are final, so they
 * never change afterwards.
 */
public final class WalletPageChangeListener implements ViewPager2.PageTransformer {
    public final WalletFragment fragment;
    public final float offsetX;
    public final float offsetY;

    public WalletPageChangeListener(WalletFragment walletFragment, float offsetX, float offsetY) {
        this.fragment = walletFragment;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Slides each card toward the current one by the offset on both sides plus the margin, so the
     * neighbouring cards show at the edges; mirrored when the pager lays out right to left.
     */
    @Override
    public void transformPage(View page, float position) {
        float offset = position * -(2 * offsetX + offsetY);
        page.setTranslationX(fragment.pager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset);
    }
}
