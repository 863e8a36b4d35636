package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.logging.IPLog;

/**
 * After a reconnect, sends client_restart with the socket id. Without a socket nothing is sent.
 */
public final class ReconnectHandler implements io.socket.emitter.Emitter.Listener {

    public final @NonNull ClaimClient session;

    public ReconnectHandler(final @NonNull ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(Object[] args) {
        IPLog.d(ClaimClient.LOG_TAG, "Reconnected!");

        final org.json.JSONObject json = new org.json.JSONObject();
        final io.socket.client.Socket socket = session.socket;
        if (socket != null) {
            try {
                // If adding the id fails, the restart is still sent without it.
                json.put("id", socket.id());
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            session.socket.emit("client_restart", json, ClientRestartAckHandler.instance);
        }
    }
}
