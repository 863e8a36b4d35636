package camera.api;

/**
 * Which way the camera faces.
 */
public enum CameraFacing {
  FRONT,
  BACK,
  EXTERNAL
}
