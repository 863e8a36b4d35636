/*
 * Starts a still capture on the controller's camera and hands the result to a new
 * CameraPictureCallback. When the camera is missing or not previewing, the task only clears its
 * flags.
 */
package app.camera.spec;

import camera.api.CameraController;
import camera.api.CameraException;
import app.camera.core.capture.CaptureManager.CameraEventsListener;

public final class TakePictureTask implements Runnable {

  public final Camera1Controller camera;

  public TakePictureTask(Camera1Controller camera) {
    this.camera = camera;
  }

  @Override
  public final void run() {
    // Capture goes ahead only with an open camera and preview flagged running; otherwise both
    // flags are cleared and nothing is taken.
    if ((this.camera.camera) == null || !this.camera.previewing) {
      this.camera.pictureInProgress.set(false);
      this.camera.previewing = false;
    } else {
      try {
        ((CameraEventsListener) this.camera.callback).onBeforeTakePicture();
        // Only the JPEG callback is given; shutter and raw are null. That callback clears
        // pictureInProgress once the data arrives.
        this.camera.camera.takePicture(
            null, null, new CameraPictureCallback(this.camera)
        );
      } catch (RuntimeException e) {
        // If takePicture throws, the error is reported and both flags cleared so a later capture
        // can be tried. A further throw from the listener or setPreviewing is reported as a
        // CameraException.
        try {
          ((CameraEventsListener) this.camera.callback).onCameraError(
              CameraController.CameraError.FAILED_TO_TAKE_PICTURE, e
          );
          this.camera.setPreviewing(false);
          this.camera.pictureInProgress.set(false);
        } catch (RuntimeException restartError) {
          ((CameraEventsListener) this.camera.callback).onCameraException(
              new CameraException(
                  "Failed to restart review after take picture failed", restartError
              )
          );
        }
      }
    }
  }
}
