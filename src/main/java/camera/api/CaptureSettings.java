package camera.api;

import com.jallelor.sdk.cameray.Orientation;

/**
 * Used to tweak the image capture with more granularity.
 */
public interface CaptureSettings {

  /**
   * Width and height of the preview stream.
   */
  Size2 getSize();

  /**
   * Boxed Float, so an implementation may return null.
   */
  Float getExposureBias();

  Orientation getOrientation();
}
