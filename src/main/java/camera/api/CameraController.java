package camera.api;

public interface CameraController {

  /**
   * Kinds passed to onCameraError together with the caught exception.
   */
  enum CameraError {
    FAILED_TO_LOCK_EXPOSURE,
    FAILED_TO_STOP_GRACEFULLY,
    FAILED_TO_READ_EXIF_DATA,
    FAILED_TO_TAKE_PICTURE;
  }

  /**
   * Marker type only; callers cast it to CaptureManager.CameraEventsListener before use.
   */
  interface CameraCallback {

  }

  CameraApi getApi();

  /**
   * Starts the preview stream.
   */
  void startPreview();

  /**
   * Stops the preview stream.
   */
  void stopPreview();

  /**
   * Freezes the camera auto-exposure metering value.
   */
  void lockExposure();

  void setFlashEnabled(boolean enabled);

  /**
   * Takes the picture.
   */
  void takePicture();
}
