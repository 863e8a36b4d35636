/*
 * Lighting analyzer variant that adds no frame handling of its own: it marks its metrics with "ld"
 * = 1.0, ignores lighting enable requests and reports auto exposure as off.
 */
package app.lighting;

import com.jallelor.sdk.logging.IPLog;

import app.capture.ExposureMetering;

import java.util.Map;

public class ContinuousLightingDetector extends BaseLightingAnalyzer {

    /**
     * Tagged with the base class name, so log lines share the base analyzer's tag.
     */
    public static final String TAG = BaseLightingAnalyzer.class.getSimpleName();

    public ContinuousLightingDetector(ExposureMath exposure, Options options, ExposureMetering metering) {
        super(exposure, options, metering);
        IPLog.d(TAG, "Started CONTINUOUS lighting detector");
    }

    @Override
    public synchronized Map<String, Double> getMetrics() {
        Map<String, Double> metrics = super.getMetrics();
        // Mutates the map returned by the base class; 1.0 tells this detector apart from the
        // legacy one, which writes 0.0.
        metrics.put("ld", 1.0d);
        return metrics;
    }

    @Override
    public void setLightingEnabled(boolean enabled) {}

    @Override
    public boolean isAutoExposure() {
        return false;
    }
}
