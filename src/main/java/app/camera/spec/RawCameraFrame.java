package app.camera.spec;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaCodecInfo;

import camera.api.CameraFrame;

/**
 * Holds the buffer passed in without copying; width and height describe its leading luma plane.
 */
public class RawCameraFrame implements CameraFrame {

  public final int width;
  public final int height;
  public final byte[] data;
  public final long timestamp;

  public RawCameraFrame(int width, int height, byte[] data) {
    this.width = width;
    this.height = height;
    this.data = data;
    // Wall-clock milliseconds at construction, not the sensor capture time.
    this.timestamp = System.currentTimeMillis();
  }

  @Override
  public byte[] getData() {
    return this.data;
  }

  @Override
  public int getWidth() {
    return this.width;
  }

  @Override
  public int getHeight() {
    return this.height;
  }

  @Override
  public long getTimestamp() {
    return this.timestamp;
  }

  /**
   * Create greyscale bitmap from image using a given scale
   * A scale of 1 will be original image size
   * In theory, given an 800x800 frame, a scale of 2 will be a 400x400 frame
   *
   * @param scale int
   * @return Bitmap
   */
  @Override
  public Bitmap toBitmap(int scale) {
    // Where to put our output
    int output[] = new int[(width * height) / (scale * scale)];

    // Where to read our data from
    int rowStart = 0;
    int pixel = 0;

    // Samples every scale-th byte of the luma plane in both directions; 800x800 at scale 2 gives
    // 400x400. Scale must be at least 1.
    for (int y = 0; y <= height - scale; y += scale) {
      int index = rowStart;
      for (int x = 0; x <= width - scale; x += scale) {
        // Shifts luma down by 16 and clamps at 0, so a byte of 20 becomes grey 4.
        int lum = (this.data[index] & 0xff) - 16;
        lum = Math.max(0, Math.min(255, lum));
        output[pixel++] = Color.rgb(lum, lum, lum);
        index += scale;
      }
      rowStart += width * scale;
    }

    // Both sides divide by scale, the same stride the loops used.
    return Bitmap.createBitmap(output, width / scale, height / scale, Bitmap.Config.ARGB_8888);
  }

  /**
   * Rearranges the chroma bytes of this frame for the given codec format.
   *
   * @param format One of the supported {@link MediaCodecInfo.CodecCapabilities} formats.
   * @return Rearranged frame data.
   */
  @Override
  public byte[] convertFormat(int format) {
    switch (format) {
      case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar: {
        // The buffer is 1.5 bytes per pixel, so luma is two thirds: 600 bytes give ySize 400 and
        // uvSize 100.
        int ySize = (int) (this.data.length / 1.5);
        int uvSize = (ySize / 4);
        byte[] encodable = new byte[this.data.length];
        System.arraycopy(this.data, 0, encodable, 0, ySize);
        for (int i = 0; i < uvSize; i++) {
          // Source chroma is interleaved; even bytes fill the second plane, odd bytes the first.
          encodable[ySize + i + uvSize] = this.data[ySize + (2 * i)];
          encodable[ySize + i] = this.data[ySize + (2 * i) + 1];
        }
        return encodable;
      }

      case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
      // This raw value takes the same path as semi-planar.
      case 2130706688: {
        int ySize = (int) (this.data.length / 1.5);
        byte[] encodable = new byte[this.data.length];
        System.arraycopy(this.data, 0, encodable, 0, ySize);
        // Swaps each adjacent chroma byte pair and keeps the interleaved layout.
        for (int i = ySize; i < (ySize + (ySize / 2)); i += 2) {
          encodable[i] = this.data[i + 1];
          encodable[i + 1] = this.data[i];
        }
        return encodable;
      }

      default:
        // Any other format is rejected rather than returned unchanged.
        throw new IllegalArgumentException("Unsupported codec format " + format);
    }
  }
}
