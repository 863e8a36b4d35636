/*
 * Reloads the tax bill types on the TaxesOwner's fragment when the dialog it is attached to is
 * dismissed.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayTaxesFragment;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment.TaxesOwner;

import app.callbacks.DismissListener;

public final class TaxesRetryListener implements DismissListener {

    private final TaxesOwner owner;

    public TaxesRetryListener(TaxesOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        final PayTaxesFragment fragment = owner.fragment;
        fragment.loadTaxBillTypes();
    }

}
