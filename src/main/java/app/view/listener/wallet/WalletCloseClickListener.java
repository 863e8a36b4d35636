/*
 * Click handler that closes the wallet screen by moving up the navigation stack and then hides the
 * soft keyboard through the fragment's root view.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.view.View;

import app.util.AppUtils;

import java.util.Objects;

public final class WalletCloseClickListener implements View.OnClickListener {
    public final WalletFragment fragment;

    public WalletCloseClickListener(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletFragment walletFragment = this.fragment;
        Objects.requireNonNull(walletFragment);
        // The controller comes from the clicked view, while the keyboard is hidden afterwards
        // through the fragment's binding root.
        androidx.navigation.Navigation.findNavController(view).navigateUp();
        AppUtils.hideKeyboard(walletFragment.binding.getRoot());
    }
}
