/*
 * Dismiss listener that reaches the fragment through the outer request callback and calls
 * fetchBillOrganizations(), so the organization list is requested again after a dialog closes.
 */
package app.fenneRen.listeners;

import af.hesab.app.view.fragment.fenneRen.FenneRenFragment;

import app.callbacks.DismissListener;

public final class FenneRenRetryCallback implements DismissListener {
    public final FenneRenFragment.RequestCallback outer;

    public FenneRenRetryCallback(FenneRenFragment.RequestCallback outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void onDismiss() {
        FenneRenFragment fragment = outer.fragment;
        fragment.fetchBillOrganizations();
    }
}
