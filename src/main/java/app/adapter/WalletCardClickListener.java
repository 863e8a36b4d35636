/*
 * Toggles a wallet card between its details view and its action mode when the actions button is
 * tapped. The adapter-wide selectionMode flag picks the direction: false opens the actions with a
 * close icon and action background, true restores the details. The flag is flipped after each tap.
 * Each tap also rebinds the remove, set-default and change-PIN buttons to listeners holding the
 * current account and position.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.Account;

import android.view.View;

import app.databinding.WalletItemBinding;

public final class WalletCardClickListener implements View.OnClickListener {
    public final WalletAccountAdapter.WalletViewHolder holder;
    public final WalletItemBinding binding;

    @Override
    public final void onClick(View view) {
        boolean selectionMode;
        WalletAccountAdapter.WalletViewHolder walletViewHolder = this.holder;
        WalletItemBinding itemWalletBinding = this.binding;
        WalletAccountAdapter walletAccountAdapter = walletViewHolder.adapter;
        // The position is captured once and used both for the account lookup and for the new
        // listeners.
        int bindingAdapterPosition = walletViewHolder.getAdapterPosition();
        Account account = walletAccountAdapter.accountList.getAccounts().get(bindingAdapterPosition);
        // A default account, marked with the value 1, cannot be set as default again.
        if (account.getDefaultAccount() == 1) {
            itemWalletBinding.setAsDefaultButton.setEnabled(false);
        } else {
            itemWalletBinding.setAsDefaultButton.setEnabled(true);
        }
        if (walletAccountAdapter.selectionMode) {
            // The visibility values are View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is
            // GONE.
            itemWalletBinding.cardDetailsGroup.setVisibility(0);
            itemWalletBinding.removeAccountButton.setVisibility(8);
            itemWalletBinding.changePinButton.setVisibility(8);
            itemWalletBinding.setAsDefaultButton.setVisibility(8);
            itemWalletBinding.actionsButton.setIconResource(R.drawable.ic_more);
            itemWalletBinding.containerLayout.setBackgroundResource(R.drawable.bg_wallet_card);
        } else {
            // Both buttons are reset to enabled first, so a disable left by an earlier tap on
            // another route does not stick.
            itemWalletBinding.removeAccountButton.setEnabled(true);
            itemWalletBinding.changePinButton.setEnabled(true);
            // Route 4 disables remove and shows change PIN. Routes 2 and 3 show remove and disable
            // change PIN. Any other route shows remove. Change PIN is made visible only for route
            // 4; otherwise it keeps its current visibility.
            if (account.getTransRouterId() == 4) {
                itemWalletBinding.removeAccountButton.setEnabled(false);
                itemWalletBinding.changePinButton.setVisibility(0);
            } else if (account.getTransRouterId() == 2 || account.getTransRouterId() == 3) {
                itemWalletBinding.removeAccountButton.setVisibility(0);
                itemWalletBinding.changePinButton.setEnabled(false);
            } else {
                itemWalletBinding.removeAccountButton.setVisibility(0);
            }
            itemWalletBinding.setAsDefaultButton.setVisibility(0);
            // INVISIBLE rather than GONE keeps the details group's space in the layout.
            itemWalletBinding.cardDetailsGroup.setVisibility(4);
            itemWalletBinding.actionsButton.setIconResource(R.drawable.ic_close);
            itemWalletBinding.containerLayout.setBackgroundResource(R.drawable.bg_wallet_card_action_mode);
        }
        if (!walletAccountAdapter.selectionMode) {
            selectionMode = true;
        } else {
            selectionMode = false;
        }
        // The flag is flipped only after the views are set, so the branch above used the old
        // value.
        walletAccountAdapter.selectionMode = selectionMode;
        // These listeners are replaced on every tap, so they carry the account and position as of
        // this tap.
        itemWalletBinding.removeAccountButton.setOnClickListener(new RemoveAccountClickListener(walletAccountAdapter, account));
        itemWalletBinding.setAsDefaultButton.setOnClickListener(new AccountItemClickListener(walletAccountAdapter, account, bindingAdapterPosition));
        itemWalletBinding.changePinButton.setOnClickListener(new WalletSelectClickListener(walletAccountAdapter, account, bindingAdapterPosition));
    }

    public WalletCardClickListener(WalletAccountAdapter.WalletViewHolder walletViewHolder, WalletItemBinding itemWalletBinding) {
        this.holder = walletViewHolder;
        this.binding = itemWalletBinding;
    }
}
