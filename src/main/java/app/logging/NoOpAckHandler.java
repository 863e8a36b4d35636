package app.logging;

/**
 * Shared stateless ack callback for events whose reply is ignored.
 */
public final class NoOpAckHandler implements io.socket.client.Ack {

    public static final NoOpAckHandler instance = new NoOpAckHandler();

    @Override
    public void call(final Object[] args) {

    }
}
