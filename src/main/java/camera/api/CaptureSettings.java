package camera.api;

import com.jallelor.sdk.cameray.Orientation;

/**
 * Used to tweak the image capture with more granularity.
 */
public interface CaptureSettings {

  /**
   * Width and height of the preview stream.
   */
  Size2 getPreviewSize();

  /** Focal length in millimetres, or null when unknown. */
  Float getFocalLength();

  /**
   * Boxed Float, so an implementation may return null.
   */
  Float getExposureBias();

  Orientation getOrientation();
}
