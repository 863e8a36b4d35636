package app.fenneRen.listeners;

import af.hesab.app.view.fragment.fenneRen.FenneRenFragment;

import app.callbacks.DismissListener;

public final class FenneRenReloadCallback implements DismissListener {
    public final FenneRenFragment.RequestCallback outer;

    public FenneRenReloadCallback(FenneRenFragment.RequestCallback outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void onDismiss() {
        // Identical to FenneRenRetryCallback: dismissing the dialog reloads data through the outer
        // callback's fragment.
        FenneRenFragment fragment = outer.fragment;
        fragment.fetchBillOrganizations();
    }
}
