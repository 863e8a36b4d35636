/*
 * Dismiss handler that reaches the FenneRenCategoryFragment behind a RequestCallback and sends it
 * back with navigateBack.
 */
package app.fenneRen.listeners;

import af.hesab.app.view.fragment.fenneRen.FenneRenCategoryFragment;

import app.callbacks.DismissListener;

public final class BackNavListener implements DismissListener {
    public final FenneRenCategoryFragment.RequestCallback owner;

    public BackNavListener(FenneRenCategoryFragment.RequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        // Outer fragment instance of the callback
        FenneRenCategoryFragment fragment = owner.fragment;
        // The fragment is read from the callback at dismiss time, not at construction.
        fragment.navigateBack();
    }
}
