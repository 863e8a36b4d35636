package app.logging;

import android.content.Context;
import android.util.Base64;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.logging.IPLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.Timer;

import app.claim.state.ClaimState;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The claim's connection to the liveness server: a socket.io socket whose events go to the handlers of
 * this package. The socket is connected by the capture screen; client_start is sent once it connects.
 */
public final class ClaimClient {

    public static final String LOG_TAG = LogTag.TAG, TAG = LogTag.TAG;

    /** What the claim session hears from the client. */
    public interface Listener {
        void onReady(ClaimState state);

        void onProgress(double progress);
    }

    public final Context sessionId;
    public final String token;
    public final JalleLor.Config config;
    public final Listener listener;
    public final Socket socket;
    public Timer timer = new Timer();
    public int ackCount;
    /** The server's progress (0..1), NaN until it sends one. */
    public double progress = Double.NaN;
    public String claimToken;
    /** Frames the claim streams. */
    public int frameInterval = 1;
    public int rotationDegrees;
    public int framesSent;

    public ClaimClient(Context context, String url, String token, JalleLor.Config config, Listener listener) {
        this.sessionId = context;
        this.token = token;
        this.config = config;
        this.listener = listener;
        final IO.Options options = new IO.Options();
        options.forceNew = true;
        try {
            socket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(url, e);
        }
        socket.on(Socket.EVENT_CONNECT, new ClientStartHandler(this));
        socket.on(Socket.EVENT_RECONNECT, new ReconnectHandler(this));
        socket.on(Socket.EVENT_DISCONNECT, new DisconnectHandler(this));
        socket.on(Socket.EVENT_CONNECT_ERROR, new ClientErrorHandler(this));
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, new StreamErrorLogger(this));
        socket.on(Socket.EVENT_ERROR, new StreamErrorHandler(this));
        socket.on("status", new StatusHandler(this));
        socket.on("result", new ResultHandler(this));
        socket.on("invalidate", new EdgeInvalidateHandler(this));
        socket.on("cancel", new CancelCallback(this));
    }

    public boolean isConnected() {
        return socket.connected();
    }

    public void disconnect() {
        timer.cancel();
        socket.disconnect();
    }

    /** Gives up on the server: no more waiting for status or result. */
    public void abort() {
        IPLog.w(LOG_TAG, "Aborting claim");
        disconnect();
    }

    /** Streaming counts for three quarters (acknowledged frames), the server's progress for the rest. */
    public double currentProgress() {
        final double streamed = Math.min(1.0, ackCount / (double) Math.max(1, frameInterval));
        return 0.75 * streamed + 0.25 * (Double.isNaN(progress) ? 0.0 : progress);
    }

    /** Streams one encoded frame; the server acknowledges each. */
    public void sendFrame(byte[] frame, boolean last) {
        final JSONObject json = new JSONObject();
        try {
            json.put("frame", Base64.encodeToString(frame, Base64.NO_WRAP));
            json.put("index", framesSent++);
            json.put("rotation", rotationDegrees);
            json.put("last", last);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        socket.emit("video", json, new AckHandler(this));
    }
}
