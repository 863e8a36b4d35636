/*
 * Makes one wallet account the default when its row is clicked. The adapter, the account and its
 * list position are captured when the listener is built. On click, the account id and that stored
 * position go to WalletFragment.setAsDefaultAccount, together with the fragment taken from the
 * adapter's listener.
 */
package app.adapter;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.view.View;

import app.view.listener.wallet.WalletFragmentHolder;

public final class AccountItemClickListener implements View.OnClickListener {
    public final WalletAccountAdapter adapter;
    public final Account account;
    public final int accountPosition;

    public AccountItemClickListener(final WalletAccountAdapter adapter, final Account account, final int accountPosition) {
        this.adapter = adapter;
        this.account = account;
        this.accountPosition = accountPosition;
    }

    @Override
    public void onClick(final View v) {
        final WalletAccountAdapter adapter = this.adapter;
        final int accountId = this.account.getAccountId();
        final int position = this.accountPosition;
        // The cast requires the adapter's listener to be a WalletFragmentHolder; any other
        // listener type throws ClassCastException here.
        final WalletFragmentHolder fragment = (WalletFragmentHolder) adapter.listener;
        WalletFragment.setAsDefaultAccount(fragment.fragment, accountId, position);
    }
}
