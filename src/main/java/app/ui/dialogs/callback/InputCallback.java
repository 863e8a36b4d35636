package app.ui.dialogs.callback;

/**
 * Receives the code once an OtpView is filled.
 */
public interface InputCallback {

    void onInput(String text);
}
