/*
 * Click handler that takes the account at the fragment's defaultAccountIndex and opens a
 * CardPaymentDialog for it with the flag true. It passes an OqaabPaymentConfirmListener bound to
 * the same fragment and account, so confirming acts on the account that was shown.
 */
package app.payBills.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

import android.view.View;

import app.dialogs.CardPaymentDialog;

public final class OqaabAccountDialogClickListener implements View.OnClickListener {
    public final PayOqaabBillFragment fragment;

    public OqaabAccountDialogClickListener(PayOqaabBillFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        Account account = fragment.accounts
            .get(fragment.defaultAccountIndex);
        new CardPaymentDialog(fragment.requireContext(),
            account,
            true,
            new OqaabPaymentConfirmListener(fragment,
                account)
        ).show();
    }
}
