/*
 * Runnable that delivers the relay's pending event to a given callback, reading that event only
 * when run executes.
 */
package app.verify;

import com.jallelor.sdk.JalleLor;

public final class ResultForwarder implements Runnable {

    public final JalleLor.b result;
    public final CallbackRelay relay;

    public ResultForwarder(final CallbackRelay relay, final JalleLor.b result) {
        super();
        this.relay = relay;
        this.result = result;
    }

    @Override
    public final void run() {
        relay.pendingResult.deliverTo(result);
    }

}
