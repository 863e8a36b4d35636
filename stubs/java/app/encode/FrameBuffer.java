// Part of the MediaCodec encoder stand-in (see FrameEncoder): encoded frames waiting to be streamed.
package app.encode;

import java.util.concurrent.LinkedBlockingQueue;

public final class FrameBuffer {
    /** Marks the end of the stream. */
    public static final byte[] END = new byte[0];

    public final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
}
