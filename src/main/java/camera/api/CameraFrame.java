package camera.api;

import android.graphics.Bitmap;

/**
 * One camera frame: raw bytes, size, time, and conversions to bitmap or codec format.
 */
public interface CameraFrame {

  byte[] getData();

  int getWidth();

  int getHeight();

  long getTimestamp();

  Bitmap toBitmap(int scale);

  byte[] convertFormat(int format);
}
