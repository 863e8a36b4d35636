/*
 * Handles the JPEG bytes of a Camera1 capture by parsing them and passing an ExifData to the
 * listener. Success or failure, the finally block clears previewing and pictureInProgress so
 * another capture can start.
 */
package app.camera.spec;

import android.hardware.Camera;

import camera.api.CameraController;
import camera.api.ExifData;
import app.camera.core.capture.CaptureManager.CameraEventsListener;
import i.m.a.a;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class CameraPictureCallback implements Camera.PictureCallback {

  public final Camera1Controller camera;

  public CameraPictureCallback(Camera1Controller camera) {
    this.camera = camera;
  }

  @Override
  public final void onPictureTaken(byte[] data, Camera camera) {
    try {
      a exif = new a(new ByteArrayInputStream(data));
      ((CameraEventsListener) this.camera.callback).onExifData(new ExifData(exif));
      // Reached only when parsing and the listener call both succeed; an IOException skips it and
      // reports FAILED_TO_READ_EXIF_DATA instead.
      this.camera.setPictureTaken(true);
    } catch (IOException e) {
      ((CameraEventsListener) this.camera.callback).onCameraError(
          CameraController.CameraError.FAILED_TO_READ_EXIF_DATA, e
      );
    } finally {
      this.camera.setPreviewing(false);
      this.camera.pictureInProgress.set(false);
    }
  }
}
