package app.verify.core.capture.event;

import com.jallelor.sdk.JalleLor;

/** One listener call, kept as an object so it can be queued or posted. */
public abstract class CallbackEvent {
    public abstract void deliverTo(JalleLor.b listener);

    /** A final event ends the claim. */
    public boolean isFinal() {
        return true;
    }
}
