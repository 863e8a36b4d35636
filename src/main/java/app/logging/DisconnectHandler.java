package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;

import java.util.Objects;

/**
 * Only stops the timeout. The session state is unchanged.
 */
public final class DisconnectHandler implements io.socket.emitter.Emitter.Listener {

    public final @NonNull ClaimClient session;

    public DisconnectHandler(@NonNull final ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(Object[] args) {
        session.timer.cancel();
        IPLog.d(ClaimClient.LOG_TAG, "Disconnected!");
        // Throws if the listener is null.
        Objects.requireNonNull((CaptureLifecycle) session.listener);
    }
}
