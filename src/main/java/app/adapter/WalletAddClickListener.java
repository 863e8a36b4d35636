/*
 * Handles a card's refresh button. It takes the account at the holder's current position and opens
 * a CardPaymentDialog in the wallet fragment's context. The dialog gets a
 * WalletAccountDialogCallback carrying the fragment holder, the account and that position.
 */
package app.adapter;

import af.hesab.app.model.Account;

import android.view.View;

import app.dialogs.CardPaymentDialog;
import app.view.listener.wallet.WalletAccountDialogCallback;
import app.view.listener.wallet.WalletFragmentHolder;

import java.util.Objects;

public final class WalletAddClickListener implements View.OnClickListener {
    public final WalletAccountAdapter.WalletViewHolder holder;

    @Override
    public final void onClick(View view) {
        WalletAccountAdapter.WalletViewHolder walletViewHolder = this.holder;
        WalletAccountAdapter walletAccountAdapter = walletViewHolder.adapter;
        Account account = walletAccountAdapter.accountList.getAccounts().get(walletViewHolder.getAdapterPosition());
        // The position is read a second time, but both reads happen within the same click.
        int bindingAdapterPosition = walletViewHolder.getAdapterPosition();
        // The adapter's listener must be a WalletFragmentHolder, and a null one fails at
        // requireNonNull.
        WalletFragmentHolder walletFragmentHolder = (WalletFragmentHolder) walletAccountAdapter.listener;
        Objects.requireNonNull(walletFragmentHolder);
        new CardPaymentDialog(walletFragmentHolder.fragment.requireContext(), account, false, new WalletAccountDialogCallback(walletFragmentHolder, account, bindingAdapterPosition)).show();
    }

    public WalletAddClickListener(WalletAccountAdapter.WalletViewHolder walletViewHolder) {
        this.holder = walletViewHolder;
    }
}
