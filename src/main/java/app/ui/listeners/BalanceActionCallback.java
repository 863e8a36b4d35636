/*
 * Dismiss action for a failed balance request; it opens the card payment dialog again on the main
 * fragment that owns the parent BalanceCallback.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.MainFragment;

import app.callbacks.DismissListener;

public final class BalanceActionCallback implements DismissListener {
    public final BalanceCallback parent;

    @Override
    public final void onDismiss() {
        MainFragment.showCardPaymentDialog(parent.fragment);
    }

    public BalanceActionCallback(BalanceCallback balanceCallback) {
        this.parent = balanceCallback;
    }
}
