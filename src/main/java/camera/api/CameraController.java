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
   * What a camera tells its user.
   */
  interface CameraCallback {
    void onCameraReady(CaptureSettings settings);

    void onFrame(CameraFrame frame);

    void onExifData(ExifData exifData);

    void onCameraError(CameraError error, Exception exception);

    void onError(Exception exception);
  }

  CameraApi getApi();

  String getName();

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
