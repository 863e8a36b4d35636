/*
 * On dismissal of its dialog, reloads the tax bill types through the fragment held by the given
 * TaxesOwner.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayTaxesFragment;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment.TaxesOwner;

import app.callbacks.DismissListener;

public final class TaxesUpdateListener implements DismissListener {

    private final TaxesOwner owner;

    public TaxesUpdateListener(TaxesOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        final PayTaxesFragment fragment = owner.fragment;
        fragment.loadTaxBillTypes();
    }

}
