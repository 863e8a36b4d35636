/*
 * Dismiss listener that rebuilds the category screen by calling the fragment's initViews() again
 * once a dialog closes.
 */
package app.fenneRen.listeners;

import af.hesab.app.view.fragment.fenneRen.FenneRenCategoryFragment;

import app.callbacks.DismissListener;

public final class FenneRenCategoryRefreshCallback implements DismissListener {
    public final FenneRenCategoryFragment fragment;

    public FenneRenCategoryRefreshCallback(FenneRenCategoryFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onDismiss() {
        fragment.initViews();
    }
}
