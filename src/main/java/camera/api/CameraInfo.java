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
  CameraApi getCameraApi();

  /**
   * The camera's place in the device's list.
   */
  int getIndex();

  /**
   * Which way the camera faces.
   */
  CameraFacing getLensFacing();
}
