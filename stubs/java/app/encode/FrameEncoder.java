// Stand-in for the SDK's MediaCodec video encoder (a device: the hardware H.264 codec). It takes the
// claim's camera frames (NV12) and encodes each as a JPEG picture (a motion-JPEG stream, so the server
// can hand back any frame as a still), queued in the FrameBuffer, from which the EncoderPoller streams
// it to the liveness server through the claim client.
package app.encode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaCodecInfo;

import java.io.ByteArrayOutputStream;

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
        // NV12: the luma plane, then U,V pairs for each 2x2 block; converted with the BT.601 formulas
        final int width = size.width, height = size.height;
        final int[] argb = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                final int chroma = width * height + (row / 2) * width + (col & ~1);
                final float y = 1.164f * Math.max(0, (nv12[row * width + col] & 0xff) - 16);
                final int u = (nv12[chroma] & 0xff) - 128, v = (nv12[chroma + 1] & 0xff) - 128;
                argb[row * width + col] = Color.rgb(clamp(y + 1.596f * v), clamp(y - 0.813f * v - 0.391f * u), clamp(y + 2.018f * u));
            }
        }
        final ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, encoded);
        output.frames.add(encoded.toByteArray());
    }

    private static int clamp(float value) {
        return Math.min(255, Math.max(0, Math.round(value)));
    }

    /** No more frames: the poller sends what is queued, the last one marked as such. */
    public void stop() {
        if (!started) return;
        started = false;
        output.frames.add(FrameBuffer.END);
    }
}
