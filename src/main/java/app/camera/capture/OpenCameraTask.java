/*
 * Opens the configured camera on whatever thread runs it, after taking the controller's cameraLock
 * permit within five seconds. The controller's stateCallback receives the device events. Timeouts,
 * interrupts and access failures go to the controller callbacks.
 */
package app.camera.capture;

import android.hardware.camera2.CameraAccessException;

import camera.api.CameraException;

import java.util.concurrent.TimeUnit;

public final class OpenCameraTask implements Runnable {

    public final Camera2Controller controller;

    public OpenCameraTask(Camera2Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        Camera2Controller controller = this.controller;
        try {
            if (!controller.cameraLock.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                controller.callbacks.onException(new RuntimeException("Time out waiting to lock camera opening."));
                return;
            }
            // A null handler makes Camera2 deliver stateCallback events on the calling thread's
            // looper. On success the permit stays held.
            controller.cameraManager.openCamera(controller.config.cameraId, controller.stateCallback, null);
        } catch (InterruptedException e) {
            // Interrupted while waiting, so no permit was taken and none is released.
            controller.callbacks.onException(new CameraException("Failed to open camera", e));
        } catch (CameraAccessException e) {
            // The open never started, so the permit taken above is given back here.
            controller.cameraLock.release();
            controller.callbacks.onException(new CameraException("Failed to open camera", e));
        }
    }
}
