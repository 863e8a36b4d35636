/*
 * Stateless click handler shared as one static instance. It navigates from the clicked view to the
 * connect-accounts destination with no arguments.
 */
package app.view.listener.wallet;

import af.hesab.app.R;

import android.view.View;

public final class WalletToConnectClickListener implements View.OnClickListener {
    public static final WalletToConnectClickListener instance = new WalletToConnectClickListener();

    @Override
    public final void onClick(View view) {
        androidx.navigation.Navigation.findNavController(view).navigate(R.id.actionWalletToConnectAccounts, null);
    }
}
