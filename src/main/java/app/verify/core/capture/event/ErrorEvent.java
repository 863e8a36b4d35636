package app.verify.core.capture.event;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.JalleLorException;

public final class ErrorEvent extends CallbackEvent {
    public final JalleLorException exception;

    public ErrorEvent(JalleLorException exception) {
        this.exception = exception;
    }

    @Override
    public void deliverTo(JalleLor.b listener) {
        listener.i(exception);
    }
}
