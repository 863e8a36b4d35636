/*
 * When dismissed, repeats the airtime request by calling requestAirtime on the owner's fragment
 * with the two captured strings. AirtimeRequestCallback builds it in onFailure from its requestId
 * and requestTag.
 */
package app.ui.listeners;

import app.callbacks.DismissListener;

/**
 * Retries the airtime request after the request failed.
 */
public final class AirtimeErrorRetryAction implements DismissListener {

    public final AirtimeRequestCallback owner;
    public final String arg1;
    public final String arg2;

    public AirtimeErrorRetryAction(AirtimeRequestCallback owner, String arg1, String arg2) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onDismiss() {
        AirtimeRequestCallback owner = this.owner;
        String arg1 = this.arg1;
        String arg2 = this.arg2;
        owner.fragment.requestAirtime(arg1, arg2);
    }

}
