package camera.api;

/**
 * Provides information about a single camera.
 */
public interface CameraInfo {

  /**
   * The camera ID.
   */
  String getId();

  /**
   * Which API this camera is using.
   */
  CameraApi getApi();

  /**
   * The orientation of the camera sensor.
   */
  int getSensorOrientation();

  /**
   * Which way the camera faces.
   */
  CameraFacing getFacing();
}
