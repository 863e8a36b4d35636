/*
 * Click handler that opens the cash-in screen from the wallet, navigating from the fragment's root
 * view with no arguments or options.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.view.View;

public final class WalletCashInClickListener implements View.OnClickListener {
    public final WalletFragment fragment;

    public WalletCashInClickListener(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override
    public final void onClick(View view) {
        // The controller is found from the fragment's binding root rather than from the clicked
        // view.
        androidx.navigation.Navigation.findNavController(this.fragment.binding.getRoot()).navigate(R.id.actionWalletToCashIn, null, null);
    }
}
