package app.logging;

import com.jallelor.sdk.logging.IPLog;

/**
 * Shared stateless reply handler for client_abort that only logs.
 */
public final class ClientAbortHandler implements io.socket.client.Ack {

    public static final ClientAbortHandler instance = new ClientAbortHandler();

    @Override
    public void call(final Object[] args) {
        IPLog.d(ClaimClient.LOG_TAG, "client_abort success");
    }
}
