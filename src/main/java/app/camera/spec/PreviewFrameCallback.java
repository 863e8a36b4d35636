/*
 * Turns each non-empty preview buffer into a RawCameraFrame for the listener.
 */
package app.camera.spec;

import android.hardware.Camera;

import camera.api.CameraController;
import camera.api.Size2;
import app.camera.core.capture.CaptureManager.CameraEventsListener;

public final class PreviewFrameCallback implements Camera.PreviewCallback {

  public final Camera1Controller camera;
  public final CameraController.CameraCallback listener;

  public PreviewFrameCallback(Camera1Controller camera, CameraController.CameraCallback listener) {
    this.camera = camera;
    this.listener = listener;
  }

  @Override
  public final void onPreviewFrame(byte[] data, Camera camera) {
    // Null or zero-length buffers are dropped without any callback.
    if (camera != null && data != null && data.length != 0) {
      // The size is read on every frame, so it follows the controller's current previewSize and
      // must be non-null by then.
      Size2 previewSize = this.camera.previewSize;
      ((CameraEventsListener) this.listener).onFrame(
          new RawCameraFrame(previewSize.width, previewSize.height, data)
      );
    }
  }
}
