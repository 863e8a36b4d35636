package app.lighting;

import android.graphics.Bitmap;

import com.jallelor.sdk.face.model.FaceFeature;

import app.proof.state.FaceStatus;

import java.util.Map;

public interface LightingAnalyzer {

    /**
     * Marker type for analyzer settings; it declares no members.
     */
    interface Options {}

    /**
     * Analyzes the bitmap and the detected face to update the lighting metrics and to come up with a face status.
     *
     * @return Resultant face status
     */
    FaceStatus analyze(Bitmap bitmap, FaceFeature face) throws FormulaException;

    void setLightingEnabled(boolean currentLuxL);

    /**
     * Metric names mapped to their latest values.
     */
    Map<String, Double> getMetrics();

}
