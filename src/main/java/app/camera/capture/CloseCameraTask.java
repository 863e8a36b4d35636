/*
 * Closes the controller's camera on whatever thread runs it, once it can take the controller's
 * cameraLock permit. The wait is at most five seconds. A timeout or an interrupt is reported
 * through the controller callbacks, and the camera is then not released.
 */
package app.camera.capture;

import camera.api.CameraException;

import java.util.concurrent.TimeUnit;

public final class CloseCameraTask implements Runnable {

    public final Camera2Controller controller;

    public CloseCameraTask(Camera2Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        Camera2Controller controller = this.controller;
        try {
            if (!controller.cameraLock.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                controller.callbacks.onException(new RuntimeException("Time out waiting to lock camera closing."));
                return;
            }
            // The permit taken above is not released in this method.
            controller.releaseCamera();
        } catch (InterruptedException e) {
            controller.callbacks.onException(new CameraException("Failed to close camera", e));
        }
    }
}
