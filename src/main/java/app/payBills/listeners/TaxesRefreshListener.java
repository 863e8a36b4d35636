/*
 * When the dialog it is attached to is dismissed, reloads the tax bill types on the fragment held
 * by the given TaxesOwner.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayTaxesFragment;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment.TaxesOwner;

import app.callbacks.DismissListener;

public final class TaxesRefreshListener implements DismissListener {

    private final TaxesOwner owner;

    public TaxesRefreshListener(TaxesOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        final PayTaxesFragment fragment = owner.fragment;
        fragment.loadTaxBillTypes();
    }

}
