/*
 * Receives a setup result, or an error code and message, from SetupTask.
 */
package app.facial.task;

import app.facial.result.FacialSetupResult;

public interface SetupListener {
    void onSetup(FacialSetupResult result);
    void onError(int code, String message);
}
