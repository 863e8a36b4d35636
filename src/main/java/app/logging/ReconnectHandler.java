package app.logging;

import androidx.annotation.NonNull;

import com.jallelor.sdk.logging.IPLog;

/**
 * After a reconnect, sends client_restart with the socket id. Without a socket nothing is sent.
 */
public final class ReconnectHandler implements l.c.c.a.a_2 {

    public final @NonNull ClaimClient session;

    public ReconnectHandler(final @NonNull ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(Object[] args) {
        IPLog.d(ClaimClient.LOG_TAG, "Reconnected!");

        final s.b.c json = new s.b.c();
        final l.c.b.o_2 socket = session.socket;
        if (socket != null) {
            try {
                // If adding the id fails, the restart is still sent without it.
                json.v("id", socket.b);
            } catch (s.b.b e) {
                e.printStackTrace();
            }
            session.socket.a("client_restart", json, ClientRestartAckHandler.instance);
        }
    }
}
