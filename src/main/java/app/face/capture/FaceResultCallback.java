/*
 * Receives one FaceResult from the capture face-result package per call.
 */
package app.face.capture;

import app.capture.face.result.FaceResult;

public interface FaceResultCallback {

    void onFaceResult(FaceResult faceResult);
}
