package camera.api;

/**
 * Selects between the two camera APIs on Android.
 */
public enum CameraApi {
  /**
   * CAMERA1 is android.hardware.Camera; CAMERA2 is android.hardware.camera2.
   */
  CAMERA1,
  CAMERA2
}
