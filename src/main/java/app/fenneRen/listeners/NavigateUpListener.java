/*
 * Dismiss handler that sends the FenneRenCategoryFragment behind a RequestCallback back by calling
 * navigateBack.
 */
package app.fenneRen.listeners;

import af.hesab.app.view.fragment.fenneRen.FenneRenCategoryFragment;

import app.callbacks.DismissListener;

public final class NavigateUpListener implements DismissListener {
    public final FenneRenCategoryFragment.RequestCallback owner;

    public NavigateUpListener(FenneRenCategoryFragment.RequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        // Outer fragment instance of the callback
        FenneRenCategoryFragment fragment = owner.fragment;
        // The fragment is resolved from the callback only when the dismiss happens.
        fragment.navigateBack();
    }
}
