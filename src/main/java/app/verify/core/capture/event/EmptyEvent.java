package app.verify.core.capture.event;

import com.jallelor.sdk.JalleLor;

/** The user cancelled. */
public final class EmptyEvent extends CallbackEvent {
    @Override
    public void deliverTo(JalleLor.b listener) {
        listener.h();
    }
}
