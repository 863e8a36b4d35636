/*
 * When the dismiss event fires, calls fenneRen on the fragment reached through the held
 * PaymentCallback's outer field. It passes the account and dialog captured at construction, so the
 * deferred call uses the same pair.
 */
package app.fenneRen.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;

import android.app.Dialog;

import app.callbacks.DismissListener;

public final class ConfirmPaymentCallback implements DismissListener {
    public final PaySingleStoreFragment.PaymentCallback owner;
    public final Account account;
    public final Dialog dialog;

    public ConfirmPaymentCallback(PaySingleStoreFragment.PaymentCallback owner, Account account, Dialog dialog) {
        this.owner = owner;
        this.account = account;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss() {
        this.owner.outer.fenneRen(this.account, this.dialog);
    }
}
