package camera.api;

/**
 * Camera support levels, Camera1 first, then each Camera2 hardware level.
 */
public enum CameraApiLevel {
  CAMERA1,
  CAMERA2_LEGACY,
  CAMERA2_EXTERNAL,
  CAMERA2_LIMITED,
  CAMERA2_FULL,
  CAMERA2_LEVEL3
}
