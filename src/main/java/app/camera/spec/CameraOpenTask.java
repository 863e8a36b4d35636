/*
 * Opens the controller's camera by its cameraId and configures it. It then either starts preview
 * frames or releases the camera and reports a CameraException. Any open or configure failure ends
 * in the same release-and-report path, so the listener always hears about it.
 */
package app.camera.spec;

import android.hardware.Camera;

import camera.api.CameraException;
import app.camera.core.capture.CaptureManager.CameraEventsListener;

import java.io.IOException;

public final class CameraOpenTask implements Runnable {

  public final Camera1Controller camera;

  public CameraOpenTask(Camera1Controller camera) {
    this.camera = camera;
  }

  @Override
  public final void run() {
    // Opening happens only while no camera is held, so running the task again on an open camera
    // does nothing.
    if ((this.camera.camera) == null) {
      try {
        this.camera.camera = Camera.open(this.camera.cameraId);
        this.camera.configureCamera();
        // configureCamera is expected to fill previewSize; if it is still null, the camera is
        // released before the listener hears of it.
        if (this.camera.previewSize == null) {
          this.camera.releaseCamera();
          ((CameraEventsListener) this.camera.callback).onCameraException(
              new CameraException("No preview size available!")
          );
        } else {
          // Start receiving preview frames
          this.camera.ignoreFrames = false;
          // ignoreFrames is cleared before frames are routed to previewCallback.
          this.camera.camera.setPreviewCallback(this.camera.previewCallback);
          this.camera.setPreviewing(true);
        }
      } catch (IOException | RuntimeException e) {
        // An IOException or RuntimeException from open or configure also calls releaseCamera
        // before reporting.
        this.camera.releaseCamera();
        ((CameraEventsListener) this.camera.callback).onCameraException(
            new CameraException("Failed to open camera", e)
        );
      }
    }
  }
}
