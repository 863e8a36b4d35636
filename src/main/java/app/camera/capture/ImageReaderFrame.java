/*
 * Copies one three-plane YUV Image into owned byte arrays so the Image can be closed right away.
 * It keeps full-size luma plus U and V arrays that are each a quarter of the luma length. From
 * these copies it builds semi-planar or planar codec input, NV21 bytes, or a downsampled greyscale
 * Bitmap. The timestamp is the wall-clock time at copy, not the image's sensor timestamp.
 */
package app.camera.capture;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;
import android.media.MediaCodecInfo;
import android.os.Handler;

import camera.api.CameraFrame;
import app.camera.core.util.CameraThreads;

import java.nio.ByteBuffer;

public class ImageReaderFrame implements CameraFrame {

    /**
     * Holds the Y buffer exactly as read, with one byte per luma sample.
     */
    public final byte[] yBytes;
    public final byte[] uBytes;
    public final byte[] vBytes;
    public final int width;
    public final int height;
    public final long timestamp;

    public ImageReaderFrame(Image image) {
        width = image.getWidth();
        height = image.getHeight();

        Image.Plane[] planes = image.getPlanes();
        Image.Plane planeY = planes[0];
        Image.Plane planeU = planes[1];
        Image.Plane planeV = planes[2];

        // Read and copy the Y plane bytes out of the relevant buffer.
        ByteBuffer bufferY = planeY.getBuffer();
        yBytes = new byte[bufferY.remaining()];
        bufferY.get(yBytes);

        // Sample the U and V planes by their pixel stride.
        ByteBuffer bufferU = planeU.getBuffer();
        ByteBuffer bufferV = planeV.getBuffer();
        int pixelStride = planeU.getPixelStride();
        // Example: a 640x480 frame with 307200 Y bytes gives 76800 bytes each for U and V.
        uBytes = new byte[yBytes.length / 4];
        vBytes = new byte[yBytes.length / 4];
        int k = 0;
        for (int i = 0; i < vBytes.length; i++) {
            uBytes[i] = bufferU.get(k);
            // V is read with U's pixel stride. With stride 2, indices 0, 2, 4 and so on are read
            // from each buffer.
            vBytes[i] = bufferV.get(k);
            k += pixelStride;
        }
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public byte[] toCodecBytes(int codecFormat) {
        switch (codecFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar: {
                int capacity = width * height;
                // Sized as width*height*1.5 so the luma and both quarter-size chroma planes fit.
                byte[] fullData = new byte[(int)(capacity * 1.5f)];
                System.arraycopy(yBytes, 0, fullData, 0, yBytes.length);
                // The loop writes U, bumps capacity, writes V, and the loop header bumps capacity
                // again. For 4x2 this puts U0 at 8, V0 at 9, U1 at 10 and V1 at 11.
                for (int idx = 0; idx < this.uBytes.length; ++capacity, ++idx) {
                    fullData[capacity] = uBytes[idx];
                    ++capacity;
                    fullData[capacity] = vBytes[idx];
                }
                return fullData;
            }
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar: {
                int capacity = width * height;
                byte[] fullData = new byte[(int)(capacity * 1.5f)];
                System.arraycopy(yBytes, 0, fullData, 0, yBytes.length);
                // Planar layout: all U bytes start at width*height, and all V bytes follow
                // directly after them.
                System.arraycopy(uBytes, 0, fullData, capacity, uBytes.length);
                System.arraycopy(vBytes, 0, fullData, capacity + uBytes.length, vBytes.length);
                return fullData;
            }
            default:
                // Any codec format other than the three cases above is rejected.
                throw new IllegalArgumentException("Unsupported codec format " + codecFormat);
        }
    }

    // NV21 layout: the Y plane followed by interleaved V and U samples.
    @Override
    public byte[] toNv21() {
        byte[] fullData = new byte[yBytes.length + uBytes.length + vBytes.length];
        System.arraycopy(yBytes, 0, fullData, 0, yBytes.length);
        for (int i = 0; i < this.uBytes.length; i++) {
            // V goes at even offsets after the luma and U at odd offsets, so the byte after Y is
            // V0, then U0.
            fullData[yBytes.length + i * 2] = vBytes[i];
            fullData[yBytes.length + i * 2 + 1] = uBytes[i];
        }
        return fullData;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Bitmap toGrayscaleBitmap(int downsample) {
        // downsample must be at least 1, since zero divides by zero. A 640x480 frame with
        // downsample 2 yields 320x240 = 76800 pixels.
        int[] pixels = new int[yBytes.length / (downsample * downsample)];
        int index = 0;
        int yp = 0;

        for (int y = 0; y <= this.height - downsample; y += downsample) {
            int offset = yp;
            for (int x = 0; x <= this.width - downsample; x += downsample) {
                int pixel = (int) yBytes[offset];
                // Masking turns the signed byte into an unsigned luma value from 0 to 255.
                pixel &= 0xff;
                Handler handler = CameraThreads.handler;
                // Shifts luma down by 16 and clamps, so 16 maps to 0, 20 maps to 4 and 255 maps to
                // 239.
                final int clampedY = Math.max(0, Math.min(255, pixel - 16));
                pixels[index++] = Color.rgb(clampedY, clampedY, clampedY);
                offset += downsample;
            }
            // Skips downsample rows, counting width bytes per row.
            yp += this.width * downsample;
        }

        return Bitmap.createBitmap(pixels, width/downsample, height/downsample, Bitmap.Config.ARGB_8888);
    }

}
