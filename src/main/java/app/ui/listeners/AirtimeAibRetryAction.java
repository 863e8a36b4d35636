/*
 * When its dismiss callback fires, calls requestAirtime on the owning callback's fragment again,
 * with the two strings captured at construction. AirtimeRequestCallback creates it in onResponse
 * from its requestId and requestTag.
 */
package app.ui.listeners;

import app.callbacks.DismissListener;

/**
 * Retries the airtime request from the response handler.
 */
public final class AirtimeAibRetryAction implements DismissListener {

    public final AirtimeRequestCallback owner;
    public final String arg1;
    public final String arg2;

    public AirtimeAibRetryAction(AirtimeRequestCallback owner, String arg1, String arg2) {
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
