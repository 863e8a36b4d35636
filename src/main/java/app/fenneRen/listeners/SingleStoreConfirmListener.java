/*
 * Selection callback that hands the chosen account, with the dialog it was picked in, unchanged to
 * PaySingleStoreFragment.handleAccountSelection.
 */
package app.fenneRen.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;

public final class SingleStoreConfirmListener implements AccountSelectionListener {
    public final PaySingleStoreFragment fragment;

    public SingleStoreConfirmListener(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAccountSelected(Account account, Dialog dialog) {
        // The fragment gets the dialog too, so closing it is left to handleAccountSelection.
        this.fragment.handleAccountSelection(account, dialog);
    }
}
