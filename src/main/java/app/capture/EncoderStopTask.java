/*
 * Runnable that stops the session's frame encoder; the field is read at run time, so it does
 * nothing if no encoder is set by then.
 */
package app.capture;

import app.encode.FrameEncoder;

public final class EncoderStopTask implements Runnable {
    public final ClaimSession session;

    public EncoderStopTask(ClaimSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        FrameEncoder encoder = this.session.frameEncoder;
        if (encoder != null) {
            encoder.stop();
        }
    }
}
