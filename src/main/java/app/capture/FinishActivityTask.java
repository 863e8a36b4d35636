/*
 * Runnable that finishes the session's host activity, if there is one, and then drops the
 * session's reference to it.
 */
package app.capture;

import app.ui.CaptureActivityHost;

public final class FinishActivityTask implements Runnable {
    public final ClaimSession session;

    public FinishActivityTask(ClaimSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        ClaimSession session = this.session;
        CaptureActivityHost host = session.activityHost;
        if (host != null) {
            host.finish();
            // Clearing the field makes a repeated run do nothing, and ScreenUpdateTask and
            // StatusTextUpdateTask skip their work once it is null.
            session.activityHost = null;
        }
    }
}
