/*
 * Starts a tax payment by setting payment type 7 on the account at defaultAccountIndex and opening
 * a CardPaymentDialog for it. The dialog's confirmation goes to TaxesPaymentConfirmListener.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.view.View;

import app.dialogs.CardPaymentDialog;

public final class TaxesPayClickListener implements View.OnClickListener {

    private final PayTaxesFragment fragment;

    public TaxesPayClickListener(PayTaxesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.accounts.get(fragment.defaultAccountIndex).setPaymentType(7);
        (new CardPaymentDialog(fragment.requireContext(), fragment.accounts.get(fragment.defaultAccountIndex), true, new TaxesPaymentConfirmListener(fragment))).show();
    }

}
