/*
 * Receives capture-session setup results for a Camera2Controller. On success it stores the session
 * on the controller and starts the preview through updatePreview. Failures in configuring or in
 * updatePreview are passed to the controller callbacks as CameraException.
 */
package app.camera.capture;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;

import com.jallelor.sdk.logging.IPLog;

import camera.api.CameraException;

public class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final Camera2Controller controller;

    public SessionStateCallback(Camera2Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // With no device on the controller, the new session is neither stored nor used.
        if (controller.device == null) {
            return;
        }
        // Stored before updatePreview, which runs against controller.session.
        controller.session = session;
        try {
            controller.updatePreview();
        } catch (CameraAccessException e) {
            e.printStackTrace();
            controller.callbacks.onException(new CameraException("updatePreview failed: " + e.getMessage()));
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        // Logs under the controller's tag before reporting, so the failure appears in the log as
        // well as in the callback.
        IPLog.w(Camera2Controller.TAG, "CAMERA: onConfigureFailed");
        controller.callbacks.onException(new CameraException("onConfigureFailed"));
    }

}
