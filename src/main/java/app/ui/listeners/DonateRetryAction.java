/*
 * On dismiss, calls setupViews on the donation fragment again, so a retry restarts the screen's
 * setup.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.DonateFragment;

import app.callbacks.DismissListener;

/**
 * Retries by running the donation screen setup again.
 */
public final class DonateRetryAction implements DismissListener {

    public final DonateFragment fragment;

    public DonateRetryAction(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        this.fragment.setupViews();
    }

}
