/*
 * Adapter for wallet account cards. Each item_wallet binding gets three button handlers, which
 * read the account at the holder's current position and reach the wallet fragment through
 * listener. selectionMode is shared by all cards and flipped by WalletCardClickListener to decide
 * whether a tap opens or closes a card's action buttons. setAccounts replaces the list, clears
 * that flag and redraws every row.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.AccountList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.StatusMarker;
import app.databinding.WalletItemBinding;

public class WalletAccountAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so the adapter can be attached before any data arrives. getItemCount also
     * treats a null inner list as zero rows.
     */
    public AccountList accountList = new AccountList();
    public Context context;
    /**
     * WalletAddClickListener and WalletSelectClickListener cast this to WalletFragmentHolder to
     * reach the fragment.
     */
    public StatusMarker listener;
    /**
     * This is a single flag for the whole adapter, not one per card.
     */
    public boolean selectionMode;
    /** True until the first account list arrives. */
    public boolean loading = true;

    public class WalletViewHolder extends RecyclerView.ViewHolder {
        public WalletItemBinding binding;
        public WalletAccountAdapter adapter = WalletAccountAdapter.this;

        public WalletViewHolder(WalletItemBinding walletItemBinding) {
            super(walletItemBinding.getRoot());
            this.binding = walletItemBinding;
            walletItemBinding.actionsButton.setOnClickListener(new WalletCardClickListener(this, walletItemBinding));
            walletItemBinding.refreshButton.setOnClickListener(new WalletAddClickListener(this));
            walletItemBinding.qrCodeButton.setOnClickListener(new WalletAccountClickListener(this));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((WalletViewHolder) holder).binding.setAccount(this.accountList.getAccounts().get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflation uses the constructor's context rather than the parent's.
        return new WalletViewHolder(
                (WalletItemBinding) ViewDataBinding.inflateInternal(LayoutInflater
                        .from(this.context), R.layout.item_wallet, viewGroup, false, null
                )
        );
    }

    public WalletAccountAdapter(Context context2, StatusMarker statusMarker) {
        this.context = context2;
        this.listener = statusMarker;
    }

    public void setAccounts(AccountList accountList2) {
        this.accountList = accountList2;
        // Clearing the flag makes the next actions tap open a card rather than close one.
        this.selectionMode = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.accountList.getAccounts() != null ? this.accountList.getAccounts().size() : 0;
    }
}
