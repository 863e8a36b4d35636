package app.verify.core.capture.event;

import com.jallelor.sdk.JalleLor;

public final class TokenEvent extends CallbackEvent {
    public final String token;

    public TokenEvent(String token) {
        this.token = token;
    }

    @Override
    public void deliverTo(JalleLor.b listener) {
        listener.a(token);
    }
}
