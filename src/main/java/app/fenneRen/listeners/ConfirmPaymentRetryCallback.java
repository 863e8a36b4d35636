/*
 * Makes the same deferred call as ConfirmPaymentCallback. On dismiss, the fragment found through
 * the PaymentCallback's outer field runs fenneRen with the account and dialog fixed when this
 * listener was built.
 */
package app.fenneRen.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;

import android.app.Dialog;

import app.callbacks.DismissListener;

public final class ConfirmPaymentRetryCallback implements DismissListener {
    public final PaySingleStoreFragment.PaymentCallback owner;
    public final Account account;
    public final Dialog dialog;

    public ConfirmPaymentRetryCallback(PaySingleStoreFragment.PaymentCallback owner, Account account, Dialog dialog) {
        this.owner = owner;
        this.account = account;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss() {
        this.owner.outer.fenneRen(this.account, this.dialog);
    }
}
