package app.verify.core.capture.event;

import com.jallelor.sdk.JalleLor;

public final class TokenPairEvent extends CallbackEvent {
    public final String reason;
    public final String feedback;

    public TokenPairEvent(String reason, String feedback) {
        this.reason = reason;
        this.feedback = feedback;
    }

    @Override
    public void deliverTo(JalleLor.b listener) {
        listener.f(reason, feedback);
    }
}
