/*
 * Switches auto-exposure and auto-white-balance lock on the controller's current preview request
 * and reissues the preview. Lighting analysis is enabled while locked and disabled while unlocked.
 * It does nothing when the controller has no request helper yet.
 */
package app.camera.capture;

import android.hardware.camera2.CameraAccessException;

import camera.api.CameraError;
import app.capture.CameraEventsListener;
import app.lighting.LightingAnalyzer;

public final class ExposureLockTask implements Runnable {

    public final Camera2Controller controller;
    public final boolean lock;

    public ExposureLockTask(Camera2Controller controller, boolean lock) {
        this.controller = controller;
        this.lock = lock;
    }

    @Override
    public final void run() {
        Camera2Controller controller = this.controller;
        boolean lock = this.lock;
        CaptureRequestHelper requestHelper = controller.requestHelper;
        if (requestHelper == null) return;
        // The lock is set on the builder before updatePreview, so it stays set even if reissuing
        // fails.
        requestHelper.setAeAwbLock(lock);
        try {
            controller.updatePreview();
            // Requires controller.callbacks to be a CameraEventsListener.Callback; the analyzer
            // may be null, in which case only the preview changes.
            LightingAnalyzer analyzer = ((CameraEventsListener.Callback) controller.callbacks).outer.lightingAnalyzer;
            if (analyzer != null) analyzer.setLightingEnabled(lock);
        } catch (CameraAccessException | IllegalStateException e) {
            // Only CameraAccessException and IllegalStateException are caught and reported as
            // FAILED_TO_LOCK_EXPOSURE.
            controller.callbacks.onError(CameraError.FAILED_TO_LOCK_EXPOSURE, e);
        }
    }
}
