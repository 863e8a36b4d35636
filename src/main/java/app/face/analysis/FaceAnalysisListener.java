package app.face.analysis;

import app.capture.detection.result.FaceResult;

/**
 * Takes the app.capture.detection.result FaceResult, unlike FaceResultCallback.
 */
public interface FaceAnalysisListener {

    void onDetectionResult(FaceResult result);
}
