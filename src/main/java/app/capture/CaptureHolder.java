/*
 * Pairs the given callback with a new, empty SessionState created for each holder.
 */
package app.capture;

import com.jallelor.sdk.JalleLor;

public class CaptureHolder {
    public final JalleLor.c callback;

    public final SessionState state;

    public CaptureHolder(JalleLor.c callback) {
        this.callback = callback;
        this.state = new SessionState();
    }
}
