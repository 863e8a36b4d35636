package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.logging.IPLog;

import app.capture.ClaimSession.CaptureLifecycle;

import java.util.Timer;

public final class StatusHandler implements io.socket.emitter.Emitter.Listener {

    public final @NonNull ClaimClient session;

    public StatusHandler(final @NonNull ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(Object[] args) {

        // A cancelled Timer cannot schedule again, so a new one restarts the 15 s timeout.
        session.timer.cancel();
        session.timer = new Timer();
        session.timer.schedule(new TimeoutTask(session), 15000L);

        final org.json.JSONObject status = (org.json.JSONObject) args[0];
        IPLog.d(ClaimClient.LOG_TAG, "Received status: " + status);
        // Progress arrives as a percentage: 50 becomes 0.5.
        session.progress = status.optDouble("progress", Double.NaN) / 100.0d;

        ((CaptureLifecycle) session.listener).onProgress(session.currentProgress());
    }
}
