package app.face.analysis;

import app.scan.result.FaceResult;

/**
 * Takes the app.scan.result FaceResult, unlike FaceResultCallback.
 */
public interface FaceAnalysisListener {

    void onDetectionResult(FaceResult result);
}
