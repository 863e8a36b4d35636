/*
 * Defers payByQrCode until a dismiss event, matching ConfirmQrPaymentCallback call for call. The
 * fragment is reached through the CashoutCallback's outer field and receives the account and
 * dialog this listener stored when it was constructed.
 */
package app.fenneRen.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;

import android.app.Dialog;

import app.callbacks.DismissListener;

public final class ConfirmQrPaymentRetryCallback implements DismissListener {
    public final PaySingleStoreFragment.CashoutCallback owner;
    public final Account account;
    public final Dialog dialog;

    public ConfirmQrPaymentRetryCallback(PaySingleStoreFragment.CashoutCallback owner, Account account, Dialog dialog) {
        this.owner = owner;
        this.account = account;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss() {
        this.owner.outer.payByQrCode(this.account, this.dialog);
    }
}
