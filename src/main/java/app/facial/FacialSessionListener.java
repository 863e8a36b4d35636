package app.facial;

import app.core.model.ErrorResult;

/**
 * Receives JalleLor session events. Progress arrives as an integer already scaled by 100.
 */
public interface FacialSessionListener {

    void onFailure(ErrorResult error);

    void onSetup(String token, String userId);

    void onReady();

    void onProgress(String message, int progress);
}
