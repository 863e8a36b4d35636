/*
 * Asks for confirmation before a wallet account is removed. On click it builds a ConfirmationSheet
 * with the remove-account title and question. A WalletRetryCallback carrying the wallet holder and
 * the account id acts on the user's answer. The sheet is shown on the fragment's parent fragment
 * manager under the fragment's tag.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.Account;

import android.view.View;

import app.callbacks.StatusMarker;
import app.dialogs.ConfirmationSheet;
import app.view.listener.wallet.WalletFragmentHolder;
import app.view.listener.wallet.WalletRetryCallback;

public final class RemoveAccountClickListener implements View.OnClickListener {
    public final WalletAccountAdapter adapter;
    public final Account account;

    public RemoveAccountClickListener(final WalletAccountAdapter adapter, final Account account) {
        this.adapter = adapter;
        this.account = account;
    }

    @Override
    public void onClick(final View v) {
        final WalletAccountAdapter adapter = this.adapter;
        // The id is read from the account captured at construction.
        final int accountId = this.account.getAccountId();
        final StatusMarker listener = adapter.listener;
        // The cast requires the adapter's listener to be a WalletFragmentHolder; it gives access
        // to the fragment's resources and fragment manager.
        final WalletFragmentHolder holder = (WalletFragmentHolder) listener;
        new ConfirmationSheet(new WalletRetryCallback(holder, accountId), holder.fragment.resources.getString(R.string.remove_account),
                holder.fragment.resources.getString(R.string.sure_remove_account))
                .show(holder.fragment.getParentFragmentManager(), holder.fragment.getTag());
    }
}
