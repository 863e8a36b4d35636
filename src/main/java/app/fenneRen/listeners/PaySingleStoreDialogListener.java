/*
 * Adapts account selection to the pay-single-store fragment. The chosen account and the dialog it
 * was picked in are passed straight to the fragment's fenneRen method, with no checks here.
 */
package app.fenneRen.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;
import app.callbacks.AccountSelectionListener;

import android.app.Dialog;

public final class PaySingleStoreDialogListener implements AccountSelectionListener {
    public final PaySingleStoreFragment fragment;

    public PaySingleStoreDialogListener(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAccountSelected(Account account, Dialog dialog) {
        this.fragment.fenneRen(account, dialog);
    }
}
