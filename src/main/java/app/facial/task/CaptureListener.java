/*
 * Receives a capture result, or an error code and message, from CaptureTask.
 */
package app.facial.task;

import app.facial.result.FacialCaptureResult;

public interface CaptureListener {
    void onCaptured(FacialCaptureResult result);
    void onError(int code, String message);
}
