// Stand-in for the SDK's MediaCodec video encoder (a device: the hardware H.264 codec). It takes the
// claim's camera frames (NV12), "encodes" each (deflate) and queues it in the FrameBuffer, from which
// the EncoderPoller streams it to the liveness server through the claim client.
package app.encode;

import android.media.MediaCodecInfo;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

import app.logging.ClaimClient;
import camera.api.Size2;

public final class FrameEncoder {

    public interface ErrorListener {
        void onError(Exception exception);
    }

    /** The codec itself: started once the camera is ready. */
    public final class Codec {
        public void start() {
            started = true;
        }
    }

    public static final String name = "video/avc";
    /** The frame layout the encoder takes (CameraFrame.convertFormat's argument): NV12, as hardware encoders do. */
    public static final int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;

    public final Codec encoder = new Codec();
    public final Size2 size;
    public final ErrorListener errorListener;
    public final FrameBuffer output;
    public volatile boolean started;
    /** Where the encoded frames go. */
    public volatile ClaimClient client;

    public FrameEncoder(Size2 size, ErrorListener errorListener, FrameBuffer output) {
        this.size = size;
        this.errorListener = errorListener;
        this.output = output;
    }

    public void encode(byte[] nv12) throws EncoderException {
        if (nv12 == null || nv12.length < size.width * size.height * 3 / 2) {
            throw new EncoderException("Frame does not match " + size);
        }
        final Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(nv12, 0, size.width * size.height * 3 / 2);
        deflater.finish();
        final ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        final byte[] chunk = new byte[8192];
        while (!deflater.finished()) encoded.write(chunk, 0, deflater.deflate(chunk));
        deflater.end();
        output.frames.add(encoded.toByteArray());
    }

    /** No more frames: the poller sends what is queued, the last one marked as such. */
    public void stop() {
        if (!started) return;
        started = false;
        output.frames.add(FrameBuffer.END);
    }
}
