// Part of the MediaCodec encoder stand-in (see FrameEncoder): takes the encoded frames and streams them
// on the callback thread, one at a time, the last one marked.
package app.encode;

import android.os.Handler;

public final class EncoderPoller implements Runnable {
    public final FrameEncoder encoder;
    public final Handler handler;

    public EncoderPoller(FrameEncoder encoder, Handler handler) {
        this.encoder = encoder;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            byte[] frame = encoder.output.frames.take();
            while (frame != FrameBuffer.END) {
                final byte[] current = frame;
                frame = encoder.output.frames.take();
                final boolean last = frame == FrameBuffer.END;
                handler.post(() -> encoder.client.sendFrame(current, last));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
