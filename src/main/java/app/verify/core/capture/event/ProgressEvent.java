package app.verify.core.capture.event;

import com.jallelor.sdk.JalleLor;

public final class ProgressEvent extends CallbackEvent {
    public final double progress;
    public final String message;

    public ProgressEvent(double progress, String message) {
        this.progress = progress;
        this.message = message;
    }

    @Override
    public void deliverTo(JalleLor.b listener) {
        listener.k(progress, message);
    }

    @Override
    public boolean isFinal() {
        return false;
    }
}
