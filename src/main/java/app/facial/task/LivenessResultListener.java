/*
 * Receives a liveness verdict, or an error code and message.
 */
package app.facial.task;

public interface LivenessResultListener {
    void onResult(boolean isLive);
    void onError(int result, String message);
}
