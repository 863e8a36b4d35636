/*
 * Turns a camera frame and a detected face into a face status and a set of lighting metrics.
 * analyze crops the middle of the face box into a grayscale bitmap and histograms it, stores that
 * histogram in the shared LuxCalculator, then computes exposure value and scene brightness and
 * evaluates the configured formulas to set the status flags. The setters, analyze and the metric
 * readers all go through the same state object, which doubles as the lock. Subclasses only decide
 * whether auto exposure applies.
 */
package app.lighting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.logging.IPLog;

import app.capture.ExposureMetering;
import app.proof.state.FaceStatus;

import java.util.Map;

/**
 * Base implementation that crops the face region to a grayscale bitmap, builds a histogram of it and derives the
 * lighting metrics and the resulting face status from the lux calculator state.
 */
public abstract class BaseLightingAnalyzer implements LightingAnalyzer {

    public final LightingAnalyzer.Options options;

    /**
     * Last face crop made by analyze, or null after a frame without a face; it is written outside
     * the state lock.
     */
    public Bitmap croppedBitmap;
    /**
     * Holds the camera inputs and every derived result; the field reads and writes here lock on
     * this object.
     */
    public final LuxCalculator state;

    public void setFocalLength(Float value) {
        synchronized (state) {
            // A null focal length is stored as 0.
            state.focalLength = value == null ? 0 : value;
        }
    }

    public void setBrightness(float value) {
        synchronized (state) {
            state.brightness = value;
        }
    }

    @Override
    public FaceStatus analyze(Bitmap b, FaceFeature face) throws FormulaException {
        if (face == null) {
            // No face: clear the size sample, the histogram and the crop
            state.addHSample(null);
            synchronized (state) {
                state.primaryCurve = null;
            }
            croppedBitmap = null;
        } else {
            // face
            RectF bounds = face.getFaceBounds();
            // Insets trim 30% of the width from each side and 20% of the height from top and
            // bottom; for 200x300 bounds both insets are 60, leaving an 80x180 crop.
            int horizontalInset = (int) ((bounds.right - bounds.left) * 0.6 / 2);
            int verticalInset = (int) ((bounds.bottom - bounds.top) * 0.4 / 2);

            int w = (int) (bounds.right - bounds.left) - horizontalInset * 2;
            int h = (int) (bounds.bottom - bounds.top) - verticalInset * 2;

            // Clamping keeps the crop no larger than the frame; a size of zero or less would make
            // createBitmap throw.
            w = Math.min(w, b.getWidth());
            h = Math.min(h, b.getHeight());

            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            Paint p = new Paint();
            ColorMatrix matrixA = new ColorMatrix(new float[] { 0.2126f, 0.7152f, 0.0722f, 0, 0, 0.2126f, 0.7152f,
                    0.0722f, 0, 0, 0.2126f, 0.7152f, 0.0722f, 0, 0, 0, 0, 0, 0, 1, 0, });

            // Zero saturation makes the red, green and blue outputs equal, so Histogram can count
            // the blue channel alone.
            matrixA.setSaturation(0);

            p.setColorFilter(new ColorMatrixColorFilter(matrixA));
            // Each offset uses the inset of its own axis
            c.drawBitmap(b, -horizontalInset - (int) bounds.left, -verticalInset - (int) bounds.top, p);
            this.croppedBitmap = bm;
            Histogram primaryCurve = new Histogram(bm);
            state.addHSample(face.getNormalizedSize());
            synchronized (state) {
                state.primaryCurve = primaryCurve;
            }
        }

        boolean autoExposure = isAutoExposure();
        synchronized (state) {
            // EV = log2(aperture^2 / exposure time)
            double exposureTime = state.exposureTime;
            double aperture;
            double exposureValue;
            // Example: aperture 2.0 and 1/100 s give log2(400), about 8.64; a time or aperture of
            // zero or less yields 0 instead of an infinite or NaN log.
            if (exposureTime > 0.0 && (aperture = state.aperture) > 0.0) {
                exposureValue = Math.log(aperture * aperture / exposureTime) / Math.log(2.0);
            } else {
                exposureValue = 0.0;
            }
            IPLog.v(LuxCalculator.TAG, "C.Lux calculateExposureValue: " + exposureValue);
            state.eValue = exposureValue;

            // Fall back to the metered lux when no scene brightness is set
            double sceneBrightness = state.brightness;
            // Zero brightness counts as unset; a metered lux of 256 gives 8, while a missing
            // reading gives -1.
            if (sceneBrightness == 0.0) {
                Double lux = state.sensor.lux;
                if (lux == null) {
                    sceneBrightness = -1.0;
                } else {
                    sceneBrightness = Math.log(lux) / Math.log(2.0);
                }
            }
            state.vValue = sceneBrightness;
            // voValue keeps this uncorrected brightness, while vValue is replaced by the exposure
            // formula when auto exposure is on.
            state.voValue = sceneBrightness;
            if (autoExposure) {
                state.vValue = state.evaluate(state.lumaEngine,
                        ExposureMath.parse(state.settings.exposureFormula));
            }
            state.calculateLux();
            // Each flag counts as true only when its formula evaluates to exactly 1.0; formulas
            // are parsed from settings on every call, so changed settings apply from the next
            // frame.
            state.ready = state.evaluate(state.hsEngine, ExposureMath.parse(state.settings.darkFormula)) == 1.0;
            state.locked = state.evaluate(state.calibEngine, ExposureMath.parse(state.settings.dimFormula)) == 1.0;
            state.tb = state.evaluate(state.curveEngine, ExposureMath.parse(state.settings.brightFormula)) == 1.0;
            state.sdValue = state.evaluate(state.lightEngine, ExposureMath.parse(state.settings.scoreFormula));
        }

        // Metrics are updated even without a face; only the status returns early here.
        if (face == null) {
            return FaceStatus.NO_FACE;
        }
        boolean torchBlocked;
        synchronized (state) {
            torchBlocked = state.tb;
        }
        // The order sets priority: too bright beats too far, which beats too close, so READY needs
        // all three checks to be false.
        if (torchBlocked) {
            return FaceStatus.TOO_BRIGHT;
        } else if (state.isLocked()) {
            return FaceStatus.TOO_FAR;
        } else if (state.isReady()) {
            return FaceStatus.TOO_CLOSE;
        } else {
            return FaceStatus.READY;
        }
    }

    public abstract boolean isAutoExposure();

    public BaseLightingAnalyzer(ExposureMath math, LightingAnalyzer.Options options, ExposureMetering metering) {
        state = new LuxCalculator(math, metering);
        this.options = options;
    }

    @Override
    public synchronized Map<String, Double> getMetrics() {
        return state.getStats();
    }

}
