package app.logging;

import af.hesab.app.R;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import app.capture.ClaimSession;
import app.capture.ClaimSession.CaptureLifecycle;
import app.capture.SessionState;
import app.util.HashUtil;

import com.jallelor.sdk.logging.IPLog;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Runs on connect and sends client_start with device details, the session token and the socket id.
 */
public final class ClientStartHandler implements io.socket.emitter.Emitter.Listener {

    public final ClaimClient session;

    public ClientStartHandler(ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(Object[] args) {
        IPLog.d(ClaimClient.LOG_TAG, "Connected!");

        final ClaimSession session = ((CaptureLifecycle) this.session.listener).claimSession;
        final Context context = session.context;

        final String token = session.claimId;
        final SessionState state = session.holder.state;

        // Screen size in pixels from the default display, sent as width and height.
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);

        // An anonymous HashMap subclass, filled in its initializer block.
        final Map<String, String> payload = new HashMap<String, String>() {{
            put("platform", "Android");
            put("name", Build.MODEL);
            put("model", Build.BRAND);
            put("language", Locale.getDefault().getLanguage());
            put("language_file", context.getResources().getString(R.string.jallelor__language_file));
            put("manufacturer", Build.MANUFACTURER);
            put("os", Build.DISPLAY);
            put("type", Build.DEVICE);
            put("dpi", context.getResources().getDisplayMetrics().toString());
            put("width", String.valueOf(size.x));
            put("height", String.valueOf(size.y));
            put("version", Build.VERSION.RELEASE);
            // details and identifier both carry the raw android_id.
            put("details", Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id"));
            put("identifier", Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id"));
            put("app_id", context.getPackageName());
            put("app_version", "5.2.1");
            put("sdk_version", "5.2.1");
            put("token", token);
            put("language_version", "0.9.25");
            put("gaze_x_buffer", "0.045");
            put("transport", "socketio");

            // device_id is a hash of android_id plus a fixed suffix. If the hash algorithm is
            // unavailable, it is sent as null.
            final String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            String deviceId = null;
            try {
                deviceId = HashUtil.hash(androidId + "jalleLor");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            put("device_id", deviceId);

            // Throws if the session has no state, before anything is sent.
            Objects.requireNonNull(state);
            put("variant", "native");
        }};
        final org.json.JSONObject data = new org.json.JSONObject(payload);

        final ClaimClient client = session.claimClient;
        final io.socket.client.Socket socket = client.socket;
        // Without a socket nothing is sent and no failure state is set.
        if (socket == null) {
            IPLog.w(ClaimClient.LOG_TAG, "Socket it not available");
        } else {
            try {
                // If adding the id fails, client_start is still sent without it.
                data.put("id", socket.id());
            } catch (org.json.JSONException e) {
            }
            client.socket.emit("client_start", data, new ClientStartAckHandler(client));
        }
    }
}
