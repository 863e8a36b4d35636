/*
 * Receives the input method's result for a show-keyboard request and toggles the keyboard when the
 * result says it is still hidden.
 */
package app.util;

import af.hesab.app.app.Application;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardToggleReceiver extends ResultReceiver {

    public KeyboardToggleReceiver(Handler handler) {
        // The handler decides on which thread onReceiveResult runs.
        super(handler);
    }

    // When the keyboard was left hidden after a show request, toggle it.
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

        // Only the two hidden results cause a toggle; RESULT_SHOWN and RESULT_UNCHANGED_SHOWN
        // leave the keyboard as it is.
        if ((resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN)) {
            InputMethodManager inputMethodManager = (InputMethodManager) Application.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {

                // Flags of 0 request a plain toggle with no forced show or hide.
                inputMethodManager.toggleSoftInput(0, 0);

            }

        }

    }
}
