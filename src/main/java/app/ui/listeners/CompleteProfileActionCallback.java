/*
 * Dismiss action that BalanceCallback hands to handleResponse; when it fires, it opens the card
 * payment dialog on that callback's main fragment.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.MainFragment;

import app.callbacks.DismissListener;

public final class CompleteProfileActionCallback implements DismissListener {
    public final BalanceCallback parent;

    @Override
    public final void onDismiss() {
        MainFragment.showCardPaymentDialog(parent.fragment);
    }

    public CompleteProfileActionCallback(BalanceCallback balanceCallback) {
        this.parent = balanceCallback;
    }
}
