/*
 * Runnable that shows a debug text in the host activity's debug text view when the run happens.
 */
package app.capture;

import com.jallelor.sdk.ui.activity.JalleLorActivity;

import app.ui.CaptureActivityHost;

public final class StatusTextUpdateTask implements Runnable {
    public final ClaimSession.CameraEventsListener owner;
    public final String text;

    public StatusTextUpdateTask(ClaimSession.CameraEventsListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        ClaimSession.CameraEventsListener owner = this.owner;
        String text = this.text;
        CaptureActivityHost host = owner.session.activityHost;
        // The host is read at run time, so text posted after FinishActivityTask has cleared it is
        // dropped.
        if (host != null) {
            JalleLorActivity activity = (JalleLorActivity) host;
            // Outside debug mode the text built by DebugInfoTask is discarded here.
            if (activity.helper.isDebugEnabled()) {
                activity.debugTextView.setText(text);
            }
        }
    }
}
