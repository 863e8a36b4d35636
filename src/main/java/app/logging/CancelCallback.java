package app.logging;

import androidx.annotation.NonNull;

/**
 * Ignores its arguments and aborts the session.
 */
public final class CancelCallback implements io.socket.emitter.Emitter.Listener {

    public final @NonNull ClaimClient session;

    public CancelCallback(@NonNull final ClaimClient session) {
        this.session = session;
    }

    @Override
    public void call(final @NonNull Object[] args) {
        session.abort();
    }
}
