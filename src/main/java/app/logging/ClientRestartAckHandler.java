package app.logging;

import com.jallelor.sdk.logging.IPLog;

/**
 * Holds no state, so one shared instance serves. It only logs the restart reply when there is one.
 */
public final class ClientRestartAckHandler implements io.socket.client.Ack {

    public static final ClientRestartAckHandler instance = new ClientRestartAckHandler();

    @Override
    public void call(final Object[] args) {
        if (args.length > 0) {
            IPLog.d(ClaimClient.LOG_TAG, new StringBuilder("Client restart acked: ").append(args[0]).toString());
        }
    }
}
