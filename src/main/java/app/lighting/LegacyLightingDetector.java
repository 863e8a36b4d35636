/*
 * Lighting analyzer that switches between a locked and an unlocked phase around taking a photo.
 * Enabling lighting snapshots the current target, lux reading and level into the shared state
 * under its lock. While locked, each frame runs the base analysis and evaluates the unlock formula
 * with elapsed seconds as "p". While unlocked, a faceless frame must pass the lock formula, while
 * a face frame or a pending unlock goes straight to the camera's takePicture.
 */
package app.lighting;

import android.graphics.Bitmap;

import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.logging.IPLog;

import app.capture.LightingCallback;
import app.capture.ExposureMetering;
import app.proof.state.FaceStatus;

import java.util.Map;

public class LegacyLightingDetector extends BaseLightingAnalyzer {

    public static final String TAG = BaseLightingAnalyzer.class.getSimpleName();

    public boolean locked = false;
    public boolean unlockPending = false;
    public long lastFrameTime = 0;

    public LegacyLightingDetector(ExposureMath exposure, Options options, ExposureMetering metering) {
        super(exposure, options, metering);
        IPLog.w(TAG, "Started LEGACY lighting detector");
    }

    @Override
    public void setLightingEnabled(boolean enabled) {
        this.locked = enabled;
        // Reset on both enable and disable and never in analyze, so elapsed time counts from the
        // last lock toggle rather than from the previous frame.
        lastFrameTime = System.currentTimeMillis();
        if (enabled) {
            // Remember the current levels as the locked ones
            synchronized (state) {
                state.lockedTarget = state.vValue;
                state.lockedReading = state.luxAverager.lastValue;
                state.lockedLevel = state.eValue;
            }
        }
    }

    @Override
    public FaceStatus analyze(Bitmap bitmap, FaceFeature feature) throws FormulaException {
        // For example, 2500 ms after a toggle gives p = 2.5 in the formulas below.
        long timeSinceLastFrame = System.currentTimeMillis() - lastFrameTime;
        IPLog.i(TAG, "Legacy: FRAME " + (locked ? "LOCKED" : "UNLOCKED") + " for " + (timeSinceLastFrame / 1000.0) + "s");
        if (locked) {
            FaceStatus faceStatus = super.analyze(bitmap, feature);
            // Without a face the unlock formula is skipped and the lock is dropped at once, but
            // unlockPending stays false, so the next faceless frame is checked against the lock
            // formula again.
            if (feature == null) {
                IPLog.i(TAG, "Legacy: NO FACE UNLOCK...");
            } else {
                boolean shouldUnlock;
                synchronized (state) {
                    state.elapsed = timeSinceLastFrame / 1000.0;
                    FormulaEngine formula = state.stepEngine;
                    formula.setVariable("p", timeSinceLastFrame / 1000.0);
                    // Only an exact result of 1.0 unlocks; any other value keeps the detector
                    // locked.
                    state.suFlag = state.evaluate(formula, ExposureMath.parse(state.settings.unlockParams)) == 1.0;
                    IPLog.w(LuxCalculator.TAG, "Legacy: UNLOCK? " + state.suFlag + " elapsed=" + state.elapsed);
                    shouldUnlock = state.suFlag;
                }
                if (!shouldUnlock) {
                    return faceStatus;
                }
                IPLog.i(TAG, "Legacy: SHOULD UNLOCK...");
                // Makes the next unlocked frame take a photo even with no face, bypassing the lock
                // check.
                unlockPending = true;
            }
            setLightingEnabled(false);
            return faceStatus;
        }
        if (feature == null && !unlockPending) {
            boolean shouldLock;
            synchronized (state) {
                state.elapsed = timeSinceLastFrame / 1000.0;
                FormulaEngine formula = state.ratioEngine;
                formula.setVariable("p", timeSinceLastFrame / 1000.0);
                state.slFlag = state.evaluate(formula, ExposureMath.parse(state.settings.lockParams)) == 1.0;
                IPLog.w(LuxCalculator.TAG, "Legacy: LOCK? " + state.slFlag + " elapsed=" + state.elapsed);
                shouldLock = state.slFlag;
            }
            if (!shouldLock) {
                return null;
            }
        }
        IPLog.i(TAG, "Legacy: PHOTO");
        unlockPending = false;
        ((LightingCallback) options).owner.cameraController.takePicture();
        return null;
    }

    @Override
    public synchronized Map<String, Double> getMetrics() {
        Map<String, Double> metrics = super.getMetrics();
        // Zero marks the legacy detector; the continuous detector reports 1.0.
        metrics.put("ld", 0.0d);
        return metrics;
    }

    @Override
    public boolean isAutoExposure() {
        return true;
    }
}
